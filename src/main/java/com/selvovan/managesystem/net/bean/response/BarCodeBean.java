/*
 * Response holding the result code and description inherited from BaseNetBean, plus one
 * BarCodeItem with a product name, Vender and bar code as text.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;

public class BarCodeBean extends BaseNetBean{

    /**
     * Stays null until setItem is called, so read it only after checking for null.
     */
    private BarCodeItem Item;

    public BarCodeItem getItem() {
        return Item;
    }

    public void setItem(BarCodeItem Item) {
        this.Item = Item;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing BarCodeBean instance;
     * all three fields start null.
     */
    public class BarCodeItem implements Serializable{

        private String ProductName;
        private String Vender;
        private String BarCode;

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getVender() {
            return Vender;
        }

        public void setVender(String Vender) {
            this.Vender = Vender;
        }

        public String getBarCode() {
            return BarCode;
        }

        public void setBarCode(String BarCode) {
            this.BarCode = BarCode;
        }
    }
}
