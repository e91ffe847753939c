package com.selvovan.managesystem.common;

import android.content.Context;

/**
 * 全局保存的上下文
 * 
 */
public class AppHolder {

	/**
	 * the context
	 */
	public static Context context;
}
