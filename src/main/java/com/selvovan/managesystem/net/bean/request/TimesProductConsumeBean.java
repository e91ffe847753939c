/*
 * Holds a phone, a card and a flag as text, plus a list of product code and quantity items; the
 * list starts null.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;
import java.util.List;

public class TimesProductConsumeBean implements Serializable {

    public String Phone;
    public String MemberCard;
    public String IsSendSms;
    public List<TimesProductItem> Products;

    /**
     * A non-static inner class, so creating an item with new needs an enclosing
     * TimesProductConsumeBean instance.
     */
    public class TimesProductItem implements Serializable {
        public String ProductCode;
        public int Quantity;
    }
}
