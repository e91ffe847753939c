/*
 * Holds a new product; prices and stock stay strings, so this class never checks or parses their
 * number format.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class AddProductBean implements Serializable
{
	public String ProductCategoryCode;
	public String ProductCode;
	public String ProductName;
	public String SalesPrice;
	public String CostPrice;
	public String MarketPrice;
	public String ProductStocks;
	public String ProductNatureId;
	public String Vender;
}
