/*
 * Holds a refund report response: a long count and a list of items, each with an int id, a member
 * card, a refund amount and a refund date. Both the amount and the date are Strings, kept exactly
 * as set with no parsing or validation.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.ArrayList;
import java.util.List;

public class ReportRefundListBean extends BaseNetBean {

    private long Count;
    private List<RefundListItem> Item = new ArrayList<>();

    public long getCount() {
        return Count;
    }

    public List<RefundListItem> getItem() {
        return Item;
    }

    public void setCount(long count) {
        this.Count = count;
    }

    public void setItem(List<RefundListItem> item) {
        this.Item = item;
    }

    public class RefundListItem {

        private int Id;
        private String MemberCard;
        /**
         * Being text, a value such as "12.50" needs parsing, for example with new BigDecimal,
         * before it can be compared or added; an empty or null value makes that parse fail.
         */
        private String RefundAmount;
        private String RefundDate;

        public int getId() {
            return Id;
        }

        public String getMemberCard() {
            return MemberCard;
        }

        public String getRefundAmount() {
            return RefundAmount;
        }

        public String getRefundDate() {
            return RefundDate;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setMemberCard(String MemberCard) {
            this.MemberCard = MemberCard;
        }

        public void setRefundAmount(String RefundAmount) {
            this.RefundAmount = RefundAmount;
        }

        public void setRefundDate(String RefundDate) {
            this.RefundDate = RefundDate;
        }
    }

}
