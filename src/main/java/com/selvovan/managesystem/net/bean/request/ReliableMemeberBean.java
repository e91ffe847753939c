/*
 * Holds a member id and a start and end date, all as strings.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class ReliableMemeberBean implements Serializable
{

	public String StartDate;
	public String EndDate;
	public String MemberId;
}
