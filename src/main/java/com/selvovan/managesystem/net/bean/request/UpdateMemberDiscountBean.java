/*
 * Pairs a product category code and a member category code with a BigDecimal discount and an Id,
 * all as public fields.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;
import java.math.BigDecimal;

public class UpdateMemberDiscountBean implements Serializable {
    public String ProductCategoryCode;
    public BigDecimal Discount;
    public String MemberCategoryCode;
    public String Id;
}
