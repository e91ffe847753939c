/*
 * Holds a report response whose rows each identify a member by id, name and category name and
 * carry a double amount, together with a long count. The list defaults to empty, is replaced
 * wholesale by setItem, and getItem returns the live list.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.ArrayList;
import java.util.List;

public class ReportReliableListBean extends BaseNetBean {

    private long Count;
    private List<ReliableListBean> Item = new ArrayList<>();

    public long getCount() {
        return Count;
    }

    public List<ReliableListBean> getItem() {
        return Item;
    }

    public void setCount(long count) {
        this.Count = count;
    }

    public void setItem(List<ReliableListBean> item) {
        this.Item = item;
    }

    public class ReliableListBean {

        private double Amount;
        private String MemberCategoryName;
        /**
         * MemberId is a String here, while several other report rows in this package use an int
         * Id, so these ids are compared with equals rather than ==.
         */
        private String MemberId;
        private String MemberName;

        public double getAmount() {
            return Amount;
        }

        public String getMemberCategoryName() {
            return MemberCategoryName;
        }

        public String getMemberId() {
            return MemberId;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setMemberCategoryName(String MemberCategoryName) {
            this.MemberCategoryName = MemberCategoryName;
        }

        public void setMemberId(String MemberId) {
            this.MemberId = MemberId;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }
    }

}
