/*
 * A bare result holder with a result code and a description as strings. It implements Serializable
 * directly instead of extending BaseNetBean, and both fields stay null until set.
 */
package com.selvovan.managesystem.net.bean.response;

public class NormalBean implements java.io.Serializable{
    private java.lang.String ResultCode;
    private java.lang.String ResultDesc;

    public java.lang.String getResultCode() {
        return ResultCode;
    }

    public java.lang.String getResultDesc() {
        return ResultDesc;
    }

    public void setResultCode(java.lang.String resultCode) {
        ResultCode = resultCode;
    }

    public void setResultDesc(java.lang.String resultDesc) {
        ResultDesc = resultDesc;
    }
}
