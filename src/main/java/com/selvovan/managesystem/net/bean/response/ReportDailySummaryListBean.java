/*
 * Holds a daily summary report response: a long count and a list of rows, each giving a type name,
 * an int number of times and a double amount. Rows are non-static inner objects tied to an
 * enclosing ReportDailySummaryListBean, and every field is read and written only through plain
 * getters and setters.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.ArrayList;
import java.util.List;

public class ReportDailySummaryListBean extends BaseNetBean {

    private long Count;
    private List<DailySummaryListBean> Item = new ArrayList<>();

    public long getCount() {
        return Count;
    }

    public List<DailySummaryListBean> getItem() {
        return Item;
    }

    public void setCount(long count) {
        this.Count = count;
    }

    /**
     * Replaces the list reference outright; passing null drops the empty default and makes getItem
     * return null.
     */
    public void setItem(List<DailySummaryListBean> item) {
        this.Item = item;
    }

    public class DailySummaryListBean {

        private double Amount;
        private int Times;
        private String TypeName;

        public double getAmount() {
            return Amount;
        }

        public int getTimes() {
            return Times;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setTimes(int Times) {
            this.Times = Times;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }
    }

}
