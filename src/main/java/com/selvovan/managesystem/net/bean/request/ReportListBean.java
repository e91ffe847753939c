/*
 * Holds a date range as strings plus int paging values that default to zero.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class ReportListBean implements Serializable
{

	public String StartDate;
	public String EndDate;
	public int Page;
	public int PageSize;
}
