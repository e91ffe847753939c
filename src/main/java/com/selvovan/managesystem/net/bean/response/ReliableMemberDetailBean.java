/*
 * Carries one member's detail under Item as strings: amount, last consumption time, category name,
 * member id, name, phone and products. Products is a single string, not a list, and Amount is text
 * that a caller must parse. Accessors store and return each field with no checks.
 */
package com.selvovan.managesystem.net.bean.response;

public class ReliableMemberDetailBean extends BaseNetBean {
    private Items Item;

    public Items getItem() {
        return Item;
    }

    public void setItem(Items items) {
        Item = items;
    }

    /**
     * Unlike most of the item classes in this package, it does not implement Serializable. As a
     * non-static inner class, each instance holds a reference to its enclosing bean.
     */
    public class Items {
        private String Amount;
        /**
         * A date-time kept as text, with no format fixed here.
         */
        private String FinalConsumeDateTime;
        private String MemberCategoryName;
        private String MemberId;
        private String MemberName;
        private String Phone;
        private String Products;

        public String getAmount() {
            return Amount;
        }

        public String getFinalConsumeDateTime() {
            return FinalConsumeDateTime;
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

        public String getPhone() {
            return Phone;
        }

        public String getProducts() {
            return Products;
        }

        public void setAmount(String amount) {
            Amount = amount;
        }

        public void setFinalConsumeDateTime(String finalConsumeDateTime) {
            FinalConsumeDateTime = finalConsumeDateTime;
        }

        public void setMemberCategoryName(String memberCategoryName) {
            MemberCategoryName = memberCategoryName;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }

        public void setMemberName(String memberName) {
            MemberName = memberName;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public void setProducts(String products) {
            Products = products;
        }
    }
}
