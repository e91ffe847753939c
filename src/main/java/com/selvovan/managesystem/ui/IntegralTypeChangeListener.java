/*
 * Radio group listener for the new-option screen that switches the form between cash back and
 * gift. Cash back shows the amount row and hides the gift name input and its arrow; a gift does
 * the reverse. The points row is shown for either choice. IntegralNewSaveClickListener later reads
 * the same radio group to choose the type.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvovan.managesystem.R;

/**
 * 切换兑换类型：返现（radio_Money）填返现金额，礼品填礼品名称
 */
class IntegralTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
	final IntegralSettingSingleActivity activity;
	private final TextView giftName;
	private final LinearLayout giftNameLayout;
	private final LinearLayout cashBackLayout;
	private final ImageView arrowIcon;
	private final LinearLayout addCountLayout;

	IntegralTypeChangeListener(IntegralSettingSingleActivity activity, TextView giftName,
			LinearLayout giftNameLayout, LinearLayout cashBackLayout, ImageView arrowIcon,
			LinearLayout addCountLayout) {
		this.activity = activity;
		this.giftName = giftName;
		this.giftNameLayout = giftNameLayout;
		this.cashBackLayout = cashBackLayout;
		this.arrowIcon = arrowIcon;
		this.addCountLayout = addCountLayout;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		boolean cash = checkedId == R.id.radio_Money;
		// For cash back the gift name is fixed; edit mode overwrites it with the saved name.
		giftName.setText(cash ? "返现" : "");
		// These visibilities match the fields IntegralNewSaveClickListener reads: the amount for
		// cash back and the typed name for a gift.
		cashBackLayout.setVisibility(cash ? View.VISIBLE : View.GONE);
		giftNameLayout.setVisibility(cash ? View.GONE : View.VISIBLE);
		arrowIcon.setVisibility(cash ? View.GONE : View.VISIBLE);
		addCountLayout.setVisibility(View.VISIBLE);
	}
}
