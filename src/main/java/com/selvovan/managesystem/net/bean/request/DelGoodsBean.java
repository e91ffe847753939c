/*
 * Holds one Id string naming the goods entry to delete.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class DelGoodsBean implements Serializable
{
	public String Id;
}
