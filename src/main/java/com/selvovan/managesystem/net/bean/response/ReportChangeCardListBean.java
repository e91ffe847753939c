/*
 * Holds a paged response of card-change records: a long count plus a list of items, each pairing a
 * member card with a new card, a date string and an int id. The outer bean is filled and read
 * through plain setters and getters. Items are non-static inner objects, so creating one in Java
 * code needs an existing ReportChangeCardListBean instance.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.ArrayList;
import java.util.List;

public class ReportChangeCardListBean extends BaseNetBean {

    private long Count;
    /**
     * Starts as an empty ArrayList, so getItem on a fresh bean returns a list of size 0 rather
     * than null.
     */
    private List<ChangeCardListItem> Item = new ArrayList<>();

    public long getCount() {
        return Count;
    }

    public List<ChangeCardListItem> getItem() {
        return Item;
    }

    public void setCount(long count) {
        this.Count = count;
    }

    public void setItem(List<ChangeCardListItem> item) {
        this.Item = item;
    }

    public class ChangeCardListItem {

        private String Date;
        private int Id;
        private String MemberCard;
        private String MemberNewCard;

        public String getDate() {
            return Date;
        }

        public int getId() {
            return Id;
        }

        public String getMemberCard() {
            return MemberCard;
        }

        public String getMemberNewCard() {
            return MemberNewCard;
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

        public void setMemberNewCard(String MemberNewCard) {
            this.MemberNewCard = MemberNewCard;
        }
    }

}
