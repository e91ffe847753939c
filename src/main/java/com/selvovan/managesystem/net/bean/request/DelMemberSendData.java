/*
 * Holds one public Id string and, unlike its siblings, is not Serializable.
 */
package com.selvovan.managesystem.net.bean.request;

public class DelMemberSendData
{
	public String Id;
}
