/*
 * Holds only a result code and a description as strings, the same two fields as NormalBean. It
 * implements Serializable itself rather than extending BaseNetBean.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;

public class PaySettingBean implements Serializable{
    private String ResultCode;
    private String ResultDesc;

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public void setResultDesc(String resultDesc) {
        ResultDesc = resultDesc;
    }
}
