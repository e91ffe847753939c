/*
 * Response for a list of name and id pairs. It declares its own result code and description
 * instead of extending BaseNetBean. So it is not a BaseNetBean, and code typed to that base cannot
 * accept it.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;
import java.util.List;

public class GetIndustryBean implements Serializable {
    private String ResultCode;
    private String ResultDesc;
    private List<Items> Item;

    public String getResultCode() {
        return ResultCode;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public List<Items> getItem() {
        return Item;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        ResultDesc = resultDesc;
    }

    public void setItem(List<Items> item) {
        Item = item;
    }

    /**
     * A non-static inner class, so each Items needs an enclosing GetIndustryBean; both fields
     * start null.
     */
    public class Items implements Serializable {
        private String Name;
        private String Id;

        public String getName() {
            return Name;
        }

        public String getId() {
            return Id;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setId(String id) {
            Id = id;
        }
    }
}
