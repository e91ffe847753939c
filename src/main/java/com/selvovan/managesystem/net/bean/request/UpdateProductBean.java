/*
 * Public fields for a product: identifiers and names as String, the nature id as int, stock as
 * long, and three prices as BigDecimal for exact decimals.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;
import java.math.BigDecimal;

public class UpdateProductBean implements Serializable {
    public String ID;
    public String BarCode;
    public String Vender;
    public String ProductName;
    public String ProductCategoryCode;
    public int ProductNatureId;
    public long ProductStocks;
    public BigDecimal CostPrice;
    public BigDecimal SalesPrice;
    public BigDecimal MarketPrice;
}
