/*
 * Holds a delay report response as a long count plus a list of items, each carrying a member card,
 * a due date, a handle date and an int id. The dates stay as strings exactly as set, with no
 * parsing or checking here.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.ArrayList;
import java.util.List;

public class ReportDelayListBean extends BaseNetBean {

    private long Count;
    private List<DelayListItem> Item = new ArrayList<>();

    public long getCount() {
        return Count;
    }

    public List<DelayListItem> getItem() {
        return Item;
    }

    public void setCount(long count) {
        this.Count = count;
    }

    public void setItem(List<DelayListItem> item) {
        this.Item = item;
    }

    public class DelayListItem {
        /**
         * These four fields have package access rather than private, so classes in the same
         * package can read or write them without going through the accessors.
         */
        String DueDate;
        String HandleDate;
        int Id;
        String MemberCard;

        public String getDueDate() {
            return DueDate;
        }

        public String getHandleDate() {
            return HandleDate;
        }

        public int getId() {
            return Id;
        }

        public String getMemberCard() {
            return MemberCard;
        }

        public void setDueDate(String DueDate) {
            this.DueDate = DueDate;
        }

        public void setHandleDate(String HandleDate) {
            this.HandleDate = HandleDate;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setMemberCard(String MemberCard) {
            this.MemberCard = MemberCard;
        }
    }

}
