/*
 * Holds an Id, with Page and PageSize as strings rather than ints.
 */
package com.selvovan.managesystem.net.bean.request;

public class GetSystemNoticSendData
{
	public String Id;
	public String Page;
	public String PageSize;
}
