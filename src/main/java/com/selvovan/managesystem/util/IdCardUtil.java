/*
 * Validates resident ID numbers. Fifteen digits pass on format alone. An 18-character number
 * passes when its last character equals the check code computed from the weighted sum of the first
 * 17 digits.
 */
package com.selvovan.managesystem.util;

import java.util.regex.Pattern;

/**
 * <p>title : 用于身份证验证的工具类</p>
 * <p>功能说明：验证身份证 </p>
 */
public class IdCardUtil{
    
    /**
     * One weight for each of the first 17 digits, in order.
     */
    private static int[] weights = new int[]{7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2};
    
    /**
     * Indexed by the weighted sum mod 11.
     */
    private static String[] checkCodes = new String[]{"1","0","X","9","8","7","6","5","4","3","2"};
    
    /**
     * 验证身份证
     */
    public static boolean isValidIdCard(String idCardNo){
        boolean result = false;
        idCardNo = idCardNo.trim();
        if(Pattern.matches("^\\d{15}$", idCardNo)){
            result = true;
        }else if(Pattern.matches("^\\d{17}[x|X|\\d]$", idCardNo)){
            int codeSum = 0;
            try{
                for (int i = 0; i < 17; i++) {
                    codeSum += weights[i] * Integer.parseInt((idCardNo.toCharArray()[i] + ""));
                }
                // For example, a sum with remainder 2 expects "X". toUpperCase lets a lowercase x
                // match.
                if(checkCodes[codeSum % 11].equals((idCardNo.toCharArray()[17] + "").toUpperCase())){
                    result = true;
                }
            }catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

}
