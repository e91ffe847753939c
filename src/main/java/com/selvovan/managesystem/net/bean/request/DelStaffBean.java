/*
 * Holds one Id string for the staff entry to delete.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class DelStaffBean implements Serializable
{
	public String Id;
}
