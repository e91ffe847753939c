/*
 * Holds a member id, new card number, card password, mobile and an SMS flag behind accessors;
 * IsSendSms is a primitive boolean that reads false until set.
 */
package com.selvovan.managesystem.net.bean.request;

public class MemberChangeCardBean
{
	private String MemberId;
	private String MemberNewCard;
	private String MemberCardPwd;
	private boolean IsSendSms;
	private String Mobile;
	
	public String getMemberId()
	{
		return MemberId;
	}
	
	public String getMemberNewCard()
	{
		return MemberNewCard;
	}
	
	public String getMemberCardPwd()
	{
		return MemberCardPwd;
	}
	
	/**
	 * JavaBeans introspection names this getter's property isSendSms, which matches setIsSendSms
	 * rather than the field name IsSendSms.
	 */
	public boolean isIsSendSms()
	{
		return IsSendSms;
	}
	
	public String getMobile()
	{
		return Mobile;
	}
	
	public void setMemberId(String memberId)
	{
		MemberId = memberId;
	}
	
	public void setMemberNewCard(String memberNewCard)
	{
		MemberNewCard = memberNewCard;
	}
	
	public void setMemberCardPwd(String memberCardPwd)
	{
		MemberCardPwd = memberCardPwd;
	}
	
	public void setIsSendSms(boolean isSendSms)
	{
		IsSendSms = isSendSms;
	}
	
	public void setMobile(String mobile)
	{
		Mobile = mobile;
	}
}
