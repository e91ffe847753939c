/*
 * Holds a product id and a start and end date, all as strings.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class HotBean implements Serializable
{

	public String StartDate;
	public String ProductId;
	public String EndDate;
}
