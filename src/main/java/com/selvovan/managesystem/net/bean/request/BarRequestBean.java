/*
 * Holds a start and end date as strings, with no check on their order.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class BarRequestBean implements Serializable
{
	public String StartDate;
	public String EndDate;
}
