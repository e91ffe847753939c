/*
 * Holds a keyword and int paging values, which default to zero.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class GetIntegralListBean implements Serializable
{

	public String KeyWord;
	public int Page;
	public int PageSize;
}
