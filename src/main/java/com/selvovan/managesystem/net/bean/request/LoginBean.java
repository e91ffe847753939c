/*
 * Holds the UserName and Pwd strings, nothing more.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class LoginBean implements Serializable
{

	public String UserName;
	public String Pwd;
}
