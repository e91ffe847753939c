/*
 * Public String fields for a staff record, plus IsFreeze as a boxed Integer, so it can be left
 * null instead of defaulting to 0.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class UpdateStaffBean implements Serializable {
    public String ID;
    public String Name;
    public String EmployeeNumber;
    public String Phone;
    public String Password;
    public String Job;
    public String StoreNo;
    public String Address;
    public String Remark;
    public String Account;
    public String IdNumber;
    public String Gender;
    public String Birthday;
    public Integer IsFreeze;
}
