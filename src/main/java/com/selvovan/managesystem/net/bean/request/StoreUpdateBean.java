/*
 * Has the same six public String store fields as StoreAddBean, plus an Id; everything is set
 * directly, with no validation.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class StoreUpdateBean implements Serializable {
    public String Id;
    public String StoreName;
    public String StoreNo;
    public String Contact;
    public String Tel;
    public String StoreAddress;
    public String Email;
}
