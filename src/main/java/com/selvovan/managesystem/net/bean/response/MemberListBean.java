/*
 * Holds a list of member summary rows with an int Count beside it, and nothing links Count to the
 * list size. Each MemberListItem keeps only card, name, id and phone, all as strings.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.List;

public class MemberListBean extends BaseNetBean {
    /**
     * An int, unlike the long Count of the discount and product lists, so a value above 2147483647
     * cannot be held here.
     */
    private int Count;
    private List<MemberListItem> Item;

    public int getCount() {
        return Count;
    }

    public List<MemberListItem> getItem() {
        return Item;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setItem(List<MemberListItem> item) {
        Item = item;
    }

    /**
     * A non-static inner class, so each row holds a reference to the MemberListBean it was created
     * from.
     */
    public class MemberListItem implements java.io.Serializable {
        private java.lang.String MemberCard;
        private java.lang.String MemberName;
        private java.lang.String Id;
        private java.lang.String Phone;

        public java.lang.String getId() {
            return Id;
        }

        public java.lang.String getMemberCard() {
            return MemberCard;
        }

        public java.lang.String getMemberName() {
            return MemberName;
        }

        public java.lang.String getPhone() {
            return Phone;
        }

        public void setId(java.lang.String id) {
            Id = id;
        }

        public void setMemberCard(java.lang.String memberCard) {
            MemberCard = memberCard;
        }

        public void setMemberName(java.lang.String memberName) {
            MemberName = memberName;
        }

        public void setPhone(java.lang.String phone) {
            Phone = phone;
        }
    }
}
