/*
 * Public fields for a gift setting; CashBack is a double, so decimal amounts are held as their
 * nearest binary value.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;

public class UpdateIntegralSettingBean implements Serializable {
    public int GiftType;
    public String GiftName;
    public int PointsDeducted;
    public double CashBack;
    public String GiftId;
}
