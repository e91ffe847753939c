/*
 * Holds deposit fields, the amounts and the IsSendSms flag alike, as unparsed strings.
 */
package com.selvovan.managesystem.net.bean.request;

public class DepositSendData
{
	public String Mobile;
	public String MemberCard;
	public String MemberBankDeposit;
	public String GiveAmount;
	public String IsSendSms;

}
