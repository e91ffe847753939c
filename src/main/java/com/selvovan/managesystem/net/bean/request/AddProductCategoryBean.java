/*
 * Holds only the name of a product category to add.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class AddProductCategoryBean implements Serializable
{
	public String Name;
}
