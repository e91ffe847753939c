/*
 * Holds a recharge report response: a long count and rows that each give a member category name,
 * an int Num and a double Amount. Values pass through unchanged; nothing here sums amounts or
 * relates Num to Amount.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.ArrayList;
import java.util.List;

public class ReportRechargeListBean extends BaseNetBean {

    private long Count;
    private List<RechargeListBean> Item = new ArrayList<>();

    public long getCount() {
        return Count;
    }

    public List<RechargeListBean> getItem() {
        return Item;
    }

    public void setCount(long count) {
        this.Count = count;
    }

    public void setItem(List<RechargeListBean> item) {
        this.Item = item;
    }

    public class RechargeListBean {

        /**
         * Amount is a double, so adding 0.1 and 0.2 from two rows yields 0.30000000000000004
         * unless the result is rounded before display.
         */
        private double Amount;
        private String MemberCategoryName;
        private int Num;

        public double getAmount() {
            return Amount;
        }

        public String getMemberCategoryName() {
            return MemberCategoryName;
        }

        public int getNum() {
            return Num;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setMemberCategoryName(String MemberCategoryName) {
            this.MemberCategoryName = MemberCategoryName;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }
    }

}
