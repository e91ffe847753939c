/*
 * Holds one Id string for the store to fetch.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class GetStoreBean implements Serializable
{
	public String Id;
}
