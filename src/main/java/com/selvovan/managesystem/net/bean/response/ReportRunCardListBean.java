/*
 * Holds a run card report response: a long count and rows giving a member category name, an int
 * Num and a double Amount. Item starts empty, but passing null to setItem makes getItem return
 * null, so callers that iterate must handle both the empty and the null case.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.ArrayList;
import java.util.List;

public class ReportRunCardListBean extends BaseNetBean {

    private long Count;
    private List<RunCardListBean> Item = new ArrayList<>();

    public long getCount() {
        return Count;
    }

    public List<RunCardListBean> getItem() {
        return Item;
    }

    public void setCount(long count) {
        this.Count = count;
    }

    public void setItem(List<RunCardListBean> item) {
        this.Item = item;
    }

    public class RunCardListBean {

        /**
         * Reads 0.0 when never set, since it is a primitive double.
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
