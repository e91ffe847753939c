/*
 * Holds one Id string for the goods category to delete.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class DelGoodsCategoryBean implements Serializable
{
	public String Id;
}
