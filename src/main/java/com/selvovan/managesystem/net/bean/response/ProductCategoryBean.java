/*
 * A public list of category rows, each with public Code, Id and Name strings and no accessors.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.List;

public class ProductCategoryBean extends BaseNetBean {
    public List<Item> Item;

    public class Item {
        public String Code;
        public String Id;
        public String Name;
    }
}
