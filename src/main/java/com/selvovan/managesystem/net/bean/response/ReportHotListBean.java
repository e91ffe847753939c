/*
 * Holds a report response listing products, where each row carries a product id and name, an int
 * Num and a double Amount, alongside a long count. The count and the list are set separately and
 * nothing here checks that they agree, so Count may read 20 while Item holds 10 rows.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.ArrayList;
import java.util.List;

public class ReportHotListBean extends BaseNetBean {
    private long Count;
    private List<HotListBean> Item = new ArrayList<>();

    public long getCount() {
        return Count;
    }

    public List<HotListBean> getItem() {
        return Item;
    }

    public void setCount(long count) {
        this.Count = count;
    }

    public void setItem(List<HotListBean> item) {
        this.Item = item;
    }

    public class HotListBean {

        private double Amount;
        private int Num;
        /**
         * ProductId is a String, so an id such as "007" keeps its leading zeros exactly as given.
         */
        private String ProductId;
        private String ProductName;

        public double getAmount() {
            return Amount;
        }

        public int getNum() {
            return Num;
        }

        public String getProductId() {
            return ProductId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }
    }

}
