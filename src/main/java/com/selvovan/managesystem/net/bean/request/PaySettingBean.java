/*
 * Holds Gateway, PayId, AppId, AppSecret, PartnerId, PartnerKey, PaySignKey and Email, all as
 * unvalidated strings.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class PaySettingBean implements Serializable
{

	public String Gateway;
	public String PayId;
	public String AppId;
	public String AppSecret;
	public String PartnerId;
	public String PartnerKey;
	public String PaySignKey;
	public String Email;
}
