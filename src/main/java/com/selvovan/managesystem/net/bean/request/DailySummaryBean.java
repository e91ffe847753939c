/*
 * Holds an end and start date as strings, with no check on their order.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class DailySummaryBean implements Serializable
{

	public String EndDate;
	public String StartDate;
}
