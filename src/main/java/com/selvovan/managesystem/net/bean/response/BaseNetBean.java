/*
 * Base for the response beans here, holding a result code and a description as text. BarCodeBean,
 * ComsumeListBean and the other subclasses inherit these two fields and their accessors.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;

public class BaseNetBean implements Serializable {

    private String ResultCode;
    private String ResultDesc;

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public void setResultDesc(String ResultDesc) {
        this.ResultDesc = ResultDesc;
    }
}
