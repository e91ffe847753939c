/*
 * Holds a goods consumption report response: a long count and a list of rows, each pairing a pay
 * name with a double amount. Item starts as an empty list and the getter hands back that same
 * list, so adding to the returned list changes the bean itself.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.ArrayList;
import java.util.List;

public class ReportGoodsComsumeListBean extends BaseNetBean {

    private long Count;
    private List<GoodsComsumeListBean> Item = new ArrayList<>();

    public long getCount() {
        return Count;
    }

    public List<GoodsComsumeListBean> getItem() {
        return Item;
    }

    public void setCount(long count) {
        this.Count = count;
    }

    public void setItem(List<GoodsComsumeListBean> item) {
        this.Item = item;
    }

    public class GoodsComsumeListBean {

        private double Amount;
        private String PayName;

        public double getAmount() {
            return Amount;
        }

        public String getPayName() {
            return PayName;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setPayName(String PayName) {
            this.PayName = PayName;
        }
    }

}
