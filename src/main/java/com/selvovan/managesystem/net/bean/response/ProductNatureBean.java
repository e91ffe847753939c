/*
 * Holds a list of product nature entries, each with a name and an id as strings, under Item. The
 * list is null until setItem runs, and getItem returns that same list object.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.List;

public class ProductNatureBean extends BaseNetBean {
    private List<ProductItem> Item;


    public List<ProductItem> getItem() {
        return Item;
    }

    public void setItem(List<ProductItem> item) {
        Item = item;
    }


    /**
     * A non-static inner class, so each entry keeps a reference to its enclosing bean.
     */
    public class ProductItem implements java.io.Serializable {
        private java.lang.String Name;
        private java.lang.String Id;

        public java.lang.String getId() {
            return Id;
        }

        public java.lang.String getName() {
            return Name;
        }

        public void setId(java.lang.String id) {
            Id = id;
        }

        public void setName(java.lang.String name) {
            Name = name;
        }

    }
}
