/*
 * Pairs member and product category codes with an exact BigDecimal discount.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;
import java.math.BigDecimal;

public class AddMemberDiscountBean implements Serializable
{

	public String MemberCategoryCode;
	public String ProductCategoryCode;
	public BigDecimal Discount;
}
