/*
 * Holds one gift setting; the int and double fields read zero, never null, until set.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class AddIntegralSettingBean implements Serializable
{
	public String GiftName;
	public int PointsDeducted;
	public int GiftType;
	public double CashBack;
}
