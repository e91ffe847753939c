/*
 * Holds a result code, a description and an Items object carrying a Token string. It is
 * Serializable on its own rather than extending BaseNetBean.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;

public class RegisteBean implements Serializable {
    private String ResultCode;
    private String ResultDesc;
    /**
     * Null until setItem runs, so getItem().getToken() needs a null check on Item first.
     */
    private Items Item;

    public Items getItem() {
        return Item;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public void setItem(Items items) {
        Item = items;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        ResultDesc = resultDesc;
    }

    public class Items implements Serializable {
        private String Token;

        public String getToken() {
            return Token;
        }

        public void setToken(String token) {
            Token = token;
        }
    }
}
