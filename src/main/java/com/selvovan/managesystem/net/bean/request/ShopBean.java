/*
 * Carries five public String fields describing a store; they are set directly, with no accessors,
 * and the class is Serializable.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class ShopBean implements Serializable {
    public String StoreName;
    public String Industry;
    public String Contact;
    public String Tel;
    public String Avatar;
}
