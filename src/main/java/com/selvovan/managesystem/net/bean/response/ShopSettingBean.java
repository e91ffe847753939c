/*
 * Holds a result code and description as Strings, implementing Serializable directly instead of
 * extending BaseNetBean as the report beans here do.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;

public class ShopSettingBean implements Serializable {
    private String ResultCode;
    private String ResultDesc;

    public String getResultCode() {
        return ResultCode;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        ResultDesc = resultDesc;
    }
}
