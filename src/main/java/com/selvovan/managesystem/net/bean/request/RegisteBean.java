/*
 * Holds the UserName, Pwd and Code strings, nothing more.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class RegisteBean implements Serializable
{

	public String UserName;
	public String Pwd;
	public String Code;
}
