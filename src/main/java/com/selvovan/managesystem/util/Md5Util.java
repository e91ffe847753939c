/*
 * Returns the MD5 digest of a string as 32 uppercase hex characters, or an empty string if hashing
 * fails.
 */
package com.selvovan.managesystem.util;

import java.security.MessageDigest;

/**
 * md5加密
 */
public class Md5Util {
    public static final String md5(String msg) {
        String str = "";
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        try {
            // The bytes come from the platform default charset.
            byte[] btInput = msg.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            char ch[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The high nibble is written first, then the low one. For byte 0xA5, the
                // sign-extended int shifted right by 4 and masked gives 0xA, then 0x5, so the
                // output is "A5".
                ch[k++] = hexDigits[byte0 >>> 4 & 0xf];
                ch[k++] = hexDigits[byte0 & 0xf];
            }
            str = new String(ch);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
