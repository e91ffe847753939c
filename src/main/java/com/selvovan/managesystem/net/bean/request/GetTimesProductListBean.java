/*
 * Holds a keyword, a member card and int paging values that default to zero.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class GetTimesProductListBean implements Serializable
{

	public String KeyWord;
	public String MemberCard;
	public int Page;
	public int PageSize;
}
