/*
 * Holds one GiftId string as its only field.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class DelIntegralBean implements Serializable
{
	public String GiftId;
}
