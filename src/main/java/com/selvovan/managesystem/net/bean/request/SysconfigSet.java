/*
 * Groups configuration values: three as BigDecimal, which keeps exact decimal digits, and five as
 * int. Unset BigDecimal fields stay null and unset ints stay 0.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;
import java.math.BigDecimal;

public class SysconfigSet implements Serializable {
    public BigDecimal InitialGiveDeposit;
    public int InitialGiveIntegral;
    public int Cardlimit;
    public BigDecimal ChangeCardFee;
    public BigDecimal BalanceRemind;
    public int NonConsumptionRemind;
    public int BirthdayRemind;
    public int MemberCardExpireRemind;
}
