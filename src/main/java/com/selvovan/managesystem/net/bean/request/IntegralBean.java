/*
 * Pairs a GiftId with the MemberCard it applies to.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class IntegralBean implements Serializable
{

	public String GiftId;
	public String MemberCard;
}
