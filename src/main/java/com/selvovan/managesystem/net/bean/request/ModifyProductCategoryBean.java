/*
 * Holds the Id and new Name of a product category.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class ModifyProductCategoryBean implements Serializable
{
	public String Id;
	public String Name;
}
