/*
 * Exposes ordercode both as a public field and through a getter and setter that read and write it
 * directly.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class OrderPayStatusBean implements Serializable
{

	public String ordercode;

	public String getOrdercode()
	{
		return ordercode;
	}

	public void setOrdercode(String ordercode)
	{
		this.ordercode = ordercode;
	}

}
