/*
 * Holds a list of member discount rows under Item, with a separate long Count beside it that
 * nothing ties to the list size. Each DiscountListItem pairs a member category with a product
 * category, each given as a code and a name, plus a BigDecimal discount. Getters and setters read
 * and write the fields directly, with no checks.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.List;

public class MemberDiscountListBean extends BaseNetBean {
    /**
     * Null until setItem is called. getItem returns this same list object rather than a copy, so a
     * caller's edits to it change the bean.
     */
    private List<DiscountListItem> Item;
    private long Count;

    public long getCount() {
        return Count;
    }

    public List<DiscountListItem> getItem() {
        return Item;
    }

    public void setCount(long count) {
        Count = count;
    }

    public void setItem(List<DiscountListItem> item) {
        Item = item;
    }

    /**
     * Because this is a non-static inner class, each row holds a reference to its enclosing list
     * bean and can only be created through an instance of it.
     */
    public class DiscountListItem implements java.io.Serializable {
        private java.lang.String Id;
        private java.lang.String MemberCategoryName;
        /**
         * Stored as BigDecimal, so the value keeps exact decimal digits with no binary rounding.
         * It is null when it was never set.
         */
        private java.math.BigDecimal Discount;
        private java.lang.String MemberCategoryCode;
        private java.lang.String ProductCategoryName;
        private java.lang.String ProductCategoryCode;

        public java.math.BigDecimal getDiscount() {
            return Discount;
        }

        public java.lang.String getId() {
            return Id;
        }

        public java.lang.String getMemberCategoryCode() {
            return MemberCategoryCode;
        }

        public java.lang.String getMemberCategoryName() {
            return MemberCategoryName;
        }

        public java.lang.String getProductCategoryCode() {
            return ProductCategoryCode;
        }

        public java.lang.String getProductCategoryName() {
            return ProductCategoryName;
        }

        public void setDiscount(java.math.BigDecimal discount) {
            Discount = discount;
        }

        public void setId(java.lang.String id) {
            Id = id;
        }

        public void setMemberCategoryCode(java.lang.String memberCategoryCode) {
            MemberCategoryCode = memberCategoryCode;
        }

        public void setMemberCategoryName(java.lang.String memberCategoryName) {
            MemberCategoryName = memberCategoryName;
        }

        public void setProductCategoryCode(java.lang.String productCategoryCode) {
            ProductCategoryCode = productCategoryCode;
        }

        public void setProductCategoryName(java.lang.String productCategoryName) {
            ProductCategoryName = productCategoryName;
        }
    }
}
