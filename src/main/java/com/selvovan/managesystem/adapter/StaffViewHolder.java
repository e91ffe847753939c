/*
 * Caches the employee number, name and job views of one staff row.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class StaffViewHolder {

	final StaffListAdapter adapter;
	
	StaffViewHolder(StaffListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView employeeNumber;
	TextView name;
	TextView job;
	
}
