/*
 * After the user confirms, posts a delete for the integral setting being edited, using the id of
 * the item that came in through the intent. The reply goes to IntegralSaveCallback, which ends the
 * screen with RESULT_OK on success, just as it does for add and update.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ConfirmCallback;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.DelIntegralBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.IntegralSettingListBean.IntegralListItem;

/**
 * Runs after the user confirms deleting an integral setting.
 */
class IntegralDeleteConfirmListener implements ConfirmCallback {
	final IntegralSettingSingleActivity activity;

	IntegralDeleteConfirmListener(IntegralSettingSingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		// The delete button is only shown in edit mode, where the "IntegralListItem" extra exists.
		IntegralListItem item = (IntegralListItem) activity.getIntent()
				.getSerializableExtra("IntegralListItem");
		DelIntegralBean bean = new DelIntegralBean();
		// The item's id is sent as GiftId, the same key the update request uses.
		bean.GiftId = item.getId();
		new BaseNetEntity().sendPostJson(activity, "正在删除", true,
				new IntegralSaveCallback(activity, BaseNetBean.class), bean,
				ApiUrls.DEL_INTEGRAL_SETTING);
	}
}
