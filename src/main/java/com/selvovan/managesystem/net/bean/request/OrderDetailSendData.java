/*
 * Holds one Id string and is not Serializable.
 */
package com.selvovan.managesystem.net.bean.request;

public class OrderDetailSendData
{
	public String Id;
}
