/*
 * Holds a member id, mobile, delay date string and SMS flag behind accessors; the date is never
 * parsed here.
 */
package com.selvovan.managesystem.net.bean.request;

public class MemberDelayBean
{

	private String MemberId;
	private String Mobile;
	private String DelayDate;
	private boolean IsSendSms;
	
	public String getMemberId()
	{
		return MemberId;
	}
	
	public String getMobile()
	{
		return Mobile;
	}
	
	public String getDelayDate()
	{
		return DelayDate;
	}
	
	/**
	 * Introspection maps this getter and setIsSendSms to the property isSendSms; the primitive
	 * field reads false until set.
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
	
	public void setDelayDate(String delayDate)
	{
		DelayDate = delayDate;
	}
	
	public void setIsSendSms(boolean isSendSms)
	{
		IsSendSms = isSendSms;
	}
	
}
