/*
 * Holds card and product codes plus Times, Amount and PaymentId, which read zero until set.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class RechargeTimesBean implements Serializable
{

	public String MemberCard;
	public String ProductCode;
	public int Times;
	public double Amount;
	public int PaymentId;

}
