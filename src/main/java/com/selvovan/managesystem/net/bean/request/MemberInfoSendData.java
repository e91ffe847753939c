/*
 * Holds one ID string and is not Serializable.
 */
package com.selvovan.managesystem.net.bean.request;

public class MemberInfoSendData
{

	public String ID;
}
