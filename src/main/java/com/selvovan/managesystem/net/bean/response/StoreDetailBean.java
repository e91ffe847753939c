/*
 * Holds a store detail response carrying one StoreDetailItem rather than a list, with no count.
 * The item stores contact, email, telephone, address, store name and number, an avatar string, and
 * an industry given both as an int and as a name. All values pass through getters and setters
 * unchanged, and nothing here keeps Industry and IndustryName consistent with each other.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;

public class StoreDetailBean extends BaseNetBean {
    /**
     * Null until setItem runs, so callers must check it before reading any store field.
     */
    private StoreDetailItem Item;

    public StoreDetailItem getItem() {
        return Item;
    }

    public void setItem(StoreDetailItem item) {
        this.Item = item;
    }

    /**
     * A non-static inner class, so creating one in Java code takes an enclosing StoreDetailBean,
     * as in bean.new StoreDetailItem().
     */
    public class StoreDetailItem implements Serializable {

        private String Avatar;
        private String Contact;
        private String Email;
        /**
         * Primitive int, so a missing value reads 0 while IndustryName stays null.
         */
        private int Industry;
        private String IndustryName;
        private String StoreAddress;
        private String StoreName;
        private String StoreNo;
        private String Tel;

        public String getAvatar() {
            return Avatar;
        }

        public String getContact() {
            return Contact;
        }

        public String getEmail() {
            return Email;
        }

        public int getIndustry() {
            return Industry;
        }

        public String getIndustryName() {
            return IndustryName;
        }

        public String getStoreAddress() {
            return StoreAddress;
        }

        public String getStoreName() {
            return StoreName;
        }

        public String getStoreNo() {
            return StoreNo;
        }

        public String getTel() {
            return Tel;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public void setIndustry(int Industry) {
            this.Industry = Industry;
        }

        public void setIndustryName(String IndustryName) {
            this.IndustryName = IndustryName;
        }

        public void setStoreAddress(String StoreAddress) {
            this.StoreAddress = StoreAddress;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public void setStoreNo(String StoreNo) {
            this.StoreNo = StoreNo;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }
    }

}
