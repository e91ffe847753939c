/*
 * Holds a feedback submission, with its contact way, content, app version, OS type and MoblieInfo,
 * as public Serializable string fields.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class AddFeedBackBean implements Serializable
{

	public String ContactWay;
	public String Content;
	public String AppVersion;
	public String OSType;
	public String MoblieInfo;
}
