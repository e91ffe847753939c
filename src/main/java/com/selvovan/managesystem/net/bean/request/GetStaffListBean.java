/*
 * Holds a keyword and int paging values that default to zero.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class GetStaffListBean implements Serializable
{
	public String KeyWord;
	public int Page;
	public int PageSize;
}
