/*
 * Carries one hot-selling product's detail in Item: id, name, category name, amount, stock and a
 * Num value. Every field is a string, so sorting or summing needs parsing first; compared as text,
 * "10" sorts before "9".
 */
package com.selvovan.managesystem.net.bean.response;

/**
 * 热销商品详情
 *
 */
public class HotGoodsDetailBean extends BaseNetBean {

    @SuppressWarnings("unused")
    private Items Item;

    public Items getItem() {
        return Item;
    }

    public void setItem(Items item) {
        Item = item;
    }

    /**
     * Items is a non-static inner class that does not implement Serializable, unlike most nested
     * items in these beans, and each instance is tied to an enclosing bean.
     */
    public class Items {
        private String ProductId;
        private String ProductName;
        private String ProductCategoryName;
        /**
         * Amount, Stock and Num are strings, so a missing value stays null rather than reading as
         * zero.
         */
        private String Amount;
        private String Stock;
        private String Num;

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String productId) {
            this.ProductId = productId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            this.ProductName = productName;
        }

        public String getProductCategoryName() {
            return ProductCategoryName;
        }

        public void setProductCategoryName(String productCategoryName) {
            ProductCategoryName = productCategoryName;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String amount) {
            Amount = amount;
        }

        public String getStock() {
            return Stock;
        }

        public void setStock(String stock) {
            Stock = stock;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String num) {
            Num = num;
        }

    }

}
