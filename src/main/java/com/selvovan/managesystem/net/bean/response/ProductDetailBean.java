/*
 * Carries one product's details under Item with mixed types: prices are BigDecimal, stock and
 * nature id are int, and the rest, including AddTime, are strings. An unset BigDecimal or String
 * reads as null, but an unset int reads as 0. A caller therefore cannot tell a missing stock or
 * nature id from a real zero. Accessors read and write the fields directly, with no checks.
 */
package com.selvovan.managesystem.net.bean.response;

public class ProductDetailBean extends BaseNetBean {
    private ProductDetailItem Item;

    public ProductDetailItem getItem() {
        return Item;
    }

    public void setItem(ProductDetailItem item) {
        Item = item;
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing
     * ProductDetailBean.
     */
    public class ProductDetailItem implements java.io.Serializable {
        private java.lang.String Vender;
        private java.lang.String ProductName;
        /**
         * Cost, sales and market prices are BigDecimal, so they keep exact decimal digits. Because
         * equals also compares scale, 10.0 and 10.00 are unequal by equals, while compareTo
         * returns 0 for them.
         */
        private java.math.BigDecimal CostPrice;
        private java.lang.String ProductCategoryCode;
        /**
         * An int, so an absent value reads as 0 and a count above 2147483647 cannot be held.
         * ProductListBean keeps stock as a long instead.
         */
        private int ProductStocks;
        /**
         * The nature appears both as this name and as the int ProductNatureId, and nothing keeps
         * the two in step.
         */
        private java.lang.String ProductNatureName;
        /**
         * A timestamp kept as text, with no format fixed here.
         */
        private java.lang.String AddTime;
        private java.math.BigDecimal SalesPrice;
        private java.lang.String ProductCategoryName;
        private java.lang.String ProductCode;
        /**
         * Upper-case ID, matched by getID and setID.
         */
        private java.lang.String ID;
        private java.math.BigDecimal MarketPrice;
        private int ProductNatureId;

        public java.lang.String getAddTime() {
            return AddTime;
        }

        public java.math.BigDecimal getCostPrice() {
            return CostPrice;
        }

        public java.lang.String getID() {
            return ID;
        }

        public java.math.BigDecimal getMarketPrice() {
            return MarketPrice;
        }

        public java.lang.String getProductCategoryCode() {
            return ProductCategoryCode;
        }

        public java.lang.String getProductCategoryName() {
            return ProductCategoryName;
        }

        public java.lang.String getProductCode() {
            return ProductCode;
        }

        public java.lang.String getProductName() {
            return ProductName;
        }

        public int getProductNatureId() {
            return ProductNatureId;
        }

        public java.lang.String getProductNatureName() {
            return ProductNatureName;
        }

        public int getProductStocks() {
            return ProductStocks;
        }

        public java.math.BigDecimal getSalesPrice() {
            return SalesPrice;
        }

        public java.lang.String getVender() {
            return Vender;
        }

        public void setAddTime(java.lang.String addTime) {
            AddTime = addTime;
        }

        public void setCostPrice(java.math.BigDecimal costPrice) {
            CostPrice = costPrice;
        }

        public void setID(java.lang.String id) {
            ID = id;
        }

        public void setMarketPrice(java.math.BigDecimal marketPrice) {
            MarketPrice = marketPrice;
        }

        public void setProductCategoryCode(java.lang.String productCategoryCode) {
            ProductCategoryCode = productCategoryCode;
        }

        public void setProductCategoryName(java.lang.String productCategoryName) {
            ProductCategoryName = productCategoryName;
        }

        public void setProductCode(java.lang.String productCode) {
            ProductCode = productCode;
        }

        public void setProductName(java.lang.String productName) {
            ProductName = productName;
        }

        public void setProductNatureId(int productNatureId) {
            ProductNatureId = productNatureId;
        }

        public void setProductNatureName(java.lang.String productNatureName) {
            ProductNatureName = productNatureName;
        }

        public void setProductStocks(int productStocks) {
            ProductStocks = productStocks;
        }

        public void setSalesPrice(java.math.BigDecimal salesPrice) {
            SalesPrice = salesPrice;
        }

        public void setVender(java.lang.String vender) {
            Vender = vender;
        }
    }
}
