/*
 * Holds a list of product rows with a long Count beside it, and nothing ties Count to the list
 * size. Each ProductListItem keeps the id, name and code, a double sales price and discount price,
 * a long stock, and a public num field that starts at 1.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.List;

public class ProductListBean extends BaseNetBean {
    private List<ProductListItem> Item;
    private long Count;

    public long getCount() {
        return Count;
    }

    public List<ProductListItem> getItem() {
        return Item;
    }

    public void setCount(long count) {
        Count = count;
    }

    public void setItem(List<ProductListItem> item) {
        Item = item;
    }

    public class ProductListItem implements java.io.Serializable {
        private java.lang.String ID;
        private java.lang.String ProductName;
        /**
         * Doubles are binary floating point, so a value such as 0.1 is stored inexactly and sums
         * may show rounding. The detail bean, by contrast, uses BigDecimal prices.
         */
        private double SalesPrice;
        private long ProductStocks;
        private java.lang.String ProductCode;
        /**
         * 0.0 until setDiscountPrice runs, so a zero here may simply mean the price was never set.
         */
        private double DiscountPrice;
        /**
         * Starts at 1 for each new row and has no getter or setter, so code reads and writes it
         * directly.
         */
        public long num = 1;

        public double getDiscountPrice() {
            return DiscountPrice;
        }

        public java.lang.String getID() {
            return ID;
        }

        public java.lang.String getProductCode() {
            return ProductCode;
        }

        public java.lang.String getProductName() {
            return ProductName;
        }

        public long getProductStocks() {
            return ProductStocks;
        }

        public double getSalesPrice() {
            return SalesPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            DiscountPrice = discountPrice;
        }

        public void setID(java.lang.String id) {
            ID = id;
        }

        public void setProductCode(java.lang.String productCode) {
            ProductCode = productCode;
        }

        public void setProductName(java.lang.String productName) {
            ProductName = productName;
        }

        public void setProductStocks(long productStocks) {
            ProductStocks = productStocks;
        }

        public void setSalesPrice(double salesPrice) {
            SalesPrice = salesPrice;
        }
    }
}
