/*
 * Holds a member id, mobile, remark and two flags behind accessors; the flags are primitive
 * booleans, so they read false until set.
 */
package com.selvovan.managesystem.net.bean.request;

public class LossManageBean
{
	
	private String MemberId;
	private String Mobile;
	private boolean IsSendSms;
	private boolean IsLoss;
	private String Remark;
	
	public String getMemberId()
	{
		return MemberId;
	}
	
	public String getMobile()
	{
		return Mobile;
	}
	
	/**
	 * Because the getter is named isIsSendSms, JavaBeans introspection reports the property as
	 * isSendSms rather than IsSendSms; isIsLoss maps to isLoss the same way.
	 */
	public boolean isIsSendSms()
	{
		return IsSendSms;
	}
	
	public boolean isIsLoss()
	{
		return IsLoss;
	}
	
	public String getRemark()
	{
		return Remark;
	}
	
	public void setMemberId(String memberId)
	{
		MemberId = memberId;
	}
	
	public void setMobile(String mobile)
	{
		Mobile = mobile;
	}
	
	public void setIsSendSms(boolean isSendSms)
	{
		IsSendSms = isSendSms;
	}
	
	public void setIsLoss(boolean isLoss)
	{
		IsLoss = isLoss;
	}
	
	public void setRemark(String remark)
	{
		Remark = remark;
	}

}
