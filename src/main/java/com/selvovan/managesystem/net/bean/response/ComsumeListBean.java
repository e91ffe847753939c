/*
 * Holds a count and a list of order rows on top of the inherited result code and description. Each
 * row carries an amount, an order id, a pay status, an id and a number, all as text.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;
import java.util.List;

public class ComsumeListBean extends BaseNetBean{

    /**
     * Defaults to 0 and is kept apart from Item; nothing here makes it equal the list size.
     */
    private long Count;
    /**
     * Stays null until setItem is called; unlike GetDailyIncomeTotal, there is no empty-list
     * default.
     */
    private List<ComsumeListItem> Item;

    public long getCount() {
        return Count;
    }

    public void setCount(long Count) {
        this.Count = Count;
    }

    public List<ComsumeListItem> getItem() {
        return Item;
    }

    public void setItem(List<ComsumeListItem> Item) {
        this.Item = Item;
    }

    /**
     * Every field here, the amount included, is a String, so sums and comparisons need the caller
     * to parse the values.
     */
    public class ComsumeListItem implements Serializable{

        private String OrderAmount;
        private String OrderId;
        private String PayStatus;
        private String Id;
        private String Number;

        public String getNumber() {
            return Number;
        }

        /**
         * Uses this with a lowercase parameter, unlike most setters here; the effect is the same
         * plain assignment.
         */
        public void setNumber(String number) {
            this.Number = number;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(String OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getPayStatus() {
            return PayStatus;
        }

        public void setPayStatus(String PayStatus) {
            this.PayStatus = PayStatus;
        }
    }
}
