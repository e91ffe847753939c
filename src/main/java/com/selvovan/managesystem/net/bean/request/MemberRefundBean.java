/*
 * Holds a member id, mobile, refund amount string and SMS flag behind accessors; Amount is never
 * parsed.
 */
package com.selvovan.managesystem.net.bean.request;

public class MemberRefundBean
{
	private String MemberId;
	private String Mobile;
	private String Amount;
	private boolean IsSendSms;
	
	public String getMemberId()
	{
		return MemberId;
	}
	
	public String getMobile()
	{
		return Mobile;
	}
	
	public String getAmount()
	{
		return Amount;
	}
	
	/**
	 * JavaBeans introspection names this property isSendSms; the primitive field reads false until
	 * setIsSendSms is called.
	 */
	public boolean isIsSendSms()
	{
		return IsSendSms;
	}
	
	public void setMemberId(String memberId)
	{
		MemberId = memberId;
	}
	
	public void setMobile(String mobile)
	{
		Mobile = mobile;
	}
	
	public void setAmount(String amount)
	{
		Amount = amount;
	}
	
	public void setIsSendSms(boolean isSendSms)
	{
		IsSendSms = isSendSms;
	}
}
