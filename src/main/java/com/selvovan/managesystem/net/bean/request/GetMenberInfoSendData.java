/*
 * Holds one MemberCard string to look a member up by.
 */
package com.selvovan.managesystem.net.bean.request;

public class GetMenberInfoSendData
{

	public String MemberCard;
}
