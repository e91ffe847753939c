/*
 * Holds one Id string for the member discount to delete.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class DelMemberDiscountBean implements Serializable
{

	public String Id;
}
