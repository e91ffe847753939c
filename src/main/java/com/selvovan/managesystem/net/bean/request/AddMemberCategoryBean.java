/*
 * Holds a new member category; only IntegralPercent is a BigDecimal, and the other amounts and
 * percentages stay unparsed strings.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;
import java.math.BigDecimal;

public class AddMemberCategoryBean implements Serializable
{

	public String Name;
	public String DiscountPercent;
	public String RequireIntegral;
	public BigDecimal IntegralPercent;
	public String Integral;
	public String RequireAmount;
	public String IntegralAmount;
}
