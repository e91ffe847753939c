/*
 * Holds a staff record to add; IsFreeze is a boxed Integer, so unlike a primitive int it can be
 * left null.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class AddStaffBean implements Serializable
{
	public String Name;
	public String EmployeeNumber;
	public String IdNumber;
	public String Gender;
	public String Phone;
	public String Address;
	public String Birthday;
	public String Password;
	public String Remark;
	public String Job;
	public String Account;
	public String StoreNo;
	public Integer IsFreeze;
}
