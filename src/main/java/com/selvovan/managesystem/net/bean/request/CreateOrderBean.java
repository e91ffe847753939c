/*
 * Describes an order of product lines for a member card, with a pay id and gateway.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;
import java.util.List;

public class CreateOrderBean implements Serializable
{
	public String MemberCard;
	public List<ProductItem> Products;
	public int PayId;
	public String Gateway;

	/**
	 * Non-static, so each instance needs an enclosing CreateOrderBean to be created through, e.g.
	 * order.new ProductItem().
	 */
	public class ProductItem implements Serializable
	{

		public String ProductCode;
		public int Quantity;
	}
}
