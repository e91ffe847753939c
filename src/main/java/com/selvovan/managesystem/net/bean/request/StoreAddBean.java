/*
 * Holds six public String store fields with no Id; callers set and read them directly, and nothing
 * is validated.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class StoreAddBean implements Serializable {
    public String StoreName;
    public String StoreNo;
    public String Contact;
    public String Tel;
    public String StoreAddress;
    public String Email;
}
