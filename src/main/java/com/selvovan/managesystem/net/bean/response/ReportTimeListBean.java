/*
 * Holds a time report response with a long count and rows of member category name, int Num and
 * double Amount. Row fields and accessors use the spelling MemberCategroyName, so any code or
 * serialization keyed by field or accessor name must use that exact spelling.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.ArrayList;
import java.util.List;

public class ReportTimeListBean extends BaseNetBean {

    private long Count;
    private List<TimeListBean> Item = new ArrayList<>();

    public long getCount() {
        return Count;
    }

    public List<TimeListBean> getItem() {
        return Item;
    }

    public void setCount(long count) {
        this.Count = count;
    }

    public void setItem(List<TimeListBean> item) {
        this.Item = item;
    }

    public class TimeListBean {

        private double Amount;
        private String MemberCategroyName;
        /**
         * Num is a primitive int and reads 0 when never set, so an unset row cannot be told apart
         * from one with a zero count.
         */
        private int Num;

        public double getAmount() {
            return Amount;
        }

        public String getMemberCategroyName() {
            return MemberCategroyName;
        }

        public int getNum() {
            return Num;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setMemberCategroyName(String MemberCategroyName) {
            this.MemberCategroyName = MemberCategroyName;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }
    }

}
