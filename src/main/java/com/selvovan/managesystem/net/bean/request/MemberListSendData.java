/*
 * Holds a keyword and int paging values, with isShowLoss as a string rather than a boolean.
 */
package com.selvovan.managesystem.net.bean.request;

public class MemberListSendData
{

	public String KeyWord;
	public int Page;
	public int PageSize;
	public String isShowLoss;
}
