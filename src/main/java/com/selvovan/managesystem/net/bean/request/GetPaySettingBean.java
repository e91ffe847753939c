/*
 * Holds one Gateway string as its only field.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class GetPaySettingBean implements Serializable
{
	public String Gateway;
}
