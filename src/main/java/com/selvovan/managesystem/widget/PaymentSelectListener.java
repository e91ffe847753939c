/*
 * Receives the payment method picked in PayMethodDialog, a TimesPayBean.TimesPayItem passed as
 * Object.
 */
package com.selvovan.managesystem.widget;

public interface PaymentSelectListener {

	public void onPaymentSelected(Object payItem);
}
