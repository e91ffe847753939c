/*
 * Holds a loss report response: a long count and a list of items, each with a member card, a date
 * string and an int id. Items are non-static inner classes, so constructing one in Java code needs
 * an enclosing ReportLossListBean instance.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.ArrayList;
import java.util.List;

public class ReportLossListBean extends BaseNetBean {

    private long Count;
    private List<LossListItem> Item = new ArrayList<>();

    public long getCount() {
        return Count;
    }

    public List<LossListItem> getItem() {
        return Item;
    }

    public void setCount(long count) {
        this.Count = count;
    }

    /**
     * Stores the given list by reference without copying, so later changes to the caller's list
     * also appear through getItem.
     */
    public void setItem(List<LossListItem> item) {
        this.Item = item;
    }

    public class LossListItem {

        private String Date;
        private int Id;
        private String MemberCard;

        public String getDate() {
            return Date;
        }

        public int getId() {
            return Id;
        }

        public String getMemberCard() {
            return MemberCard;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setMemberCard(String MemberCard) {
            this.MemberCard = MemberCard;
        }
    }

}
