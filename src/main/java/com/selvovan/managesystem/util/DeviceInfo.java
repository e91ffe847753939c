/*
 * Gathers android.os.Build fields into one diagnostic string, with each field written as "NAME:
 * value;" in a fixed order and nothing between entries.
 */
package com.selvovan.managesystem.util;

import android.os.Build;

public class DeviceInfo {

	/**
	 * get phone information
	 */
	public static String getDeviceInfo() {
		StringBuffer sb = new StringBuffer();
		sb.append("Product: " + android.os.Build.PRODUCT + ";");
		sb.append("CPU_ABI: " + android.os.Build.CPU_ABI + ";");
		sb.append("TAGS: " + android.os.Build.TAGS + ";");
		// VERSION_CODES.BASE is a fixed constant of the platform's API level list and is the same
		// on every device; the device's own level is the SDK_INT entry.
		sb.append("VERSION_CODES.BASE: " + Build.VERSION_CODES.BASE + ";");
		sb.append("MODEL: " + android.os.Build.MODEL + ";");
		sb.append("SDK: " + android.os.Build.VERSION.SDK_INT + ";");
		sb.append("VERSION.RELEASE: " + Build.VERSION.RELEASE + ";");
		sb.append("DEVICE: " + android.os.Build.DEVICE + ";");
		sb.append("DISPLAY: " + android.os.Build.DISPLAY + ";");
		sb.append("BRAND: " + android.os.Build.BRAND + ";");
		sb.append("BOARD: " + android.os.Build.BOARD + ";");
		sb.append("FINGERPRINT: " + android.os.Build.FINGERPRINT + ";");
		sb.append("ID: " + android.os.Build.ID + ";");
		sb.append("MANUFACTURER: " + android.os.Build.MANUFACTURER + ";");
		sb.append("USER: " + android.os.Build.USER + ";");
		return sb.toString();
	}
}
