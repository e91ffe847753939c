/*
 * Holds one Id string for the member category to delete.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class DelMemberCategoryBean implements Serializable
{
	public String Id;
}
