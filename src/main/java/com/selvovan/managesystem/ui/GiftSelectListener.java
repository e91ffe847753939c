/*
 * Gift picker callback: a pick stores the gift's id in the activity and shows the gift's name in
 * the gift label, while cancel toasts that there is no gift to exchange.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.bean.response.GetIntegralGiftBean.GiftInfo;
import com.selvovan.managesystem.widget.GenericSelectCallback;

/**
 * 选中要兑换的礼品
 */
class GiftSelectListener implements GenericSelectCallback<GiftInfo> {
	final IntegralConvertActivity activity;

	GiftSelectListener(IntegralConvertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(GiftInfo gift) {
		activity.giftId = gift.getGiftId();
		// The label shows the gift's name, not its points, even though the field is named for
		// points.
		activity.giftPointsLabel.setText(gift.getName());
	}

	@Override
	public void onCancel() {
		// Called when there are no gifts to pick.
		Toast.makeText(activity, "暂无可兑换的礼品", Toast.LENGTH_SHORT).show();
	}
}
