/*
 * Holds an order code with BigDecimal cash, card and change amounts; IsSendSms is a string, not a
 * boolean.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProductConsumeBean implements Serializable
{
	public String Phone;
	public String OrderCode;
	public String IsSendSms;
	public BigDecimal CashPayment;
	public BigDecimal CardPayment;
	public BigDecimal OddChange;
}
