/*
 * Trims email and phone strings and checks them against a regex, returning false for null;
 * splitString breaks a comma list apart.
 */
package com.selvovan.managesystem.util;

import java.util.regex.Pattern;

/**
 * 邮箱、手机号校验和在线参数的拆分
 */
public class ValidateUtil {

	public static boolean isValidEmail(String email) {
		return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email.trim());
	}

	/** 11 位手机号, 1 开头 */
	public static boolean isValidPhone(String phone) {
		return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone.trim());
	}

	/** "版本号,标志" 按逗号拆开 */
	public static String[] splitString(String value) {
		return value.split(",");
	}
}
