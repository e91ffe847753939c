/*
 * Has the same fields as AddMemberCategoryBean plus an Id; only IntegralPercent is a BigDecimal,
 * and the rest stay strings.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;
import java.math.BigDecimal;

public class ModifyMemberCategoryBean implements Serializable
{

	public String Id;
	public String Name;
	public String DiscountPercent;
	public String RequireIntegral;
	public BigDecimal IntegralPercent;
	public String Integral;
	public String RequireAmount;
	public String IntegralAmount;
}
