/*
 * Holds one Id string for the product to fetch.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class GetProductBean implements Serializable
{
	public String Id;
}
