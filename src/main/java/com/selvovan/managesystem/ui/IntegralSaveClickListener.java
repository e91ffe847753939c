/*
 * Click handler that checks and posts changes to an existing integral option. The id comes from
 * the item passed in, the gift name from the giftName label and the points from their input. The
 * visibility of the cash-back layout, set when the details loaded, picks the type. Empty points,
 * or an empty amount for cash back, toast and stop before anything is sent.
 */
package com.selvovan.managesystem.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.UpdateIntegralSettingBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.IntegralSettingListBean.IntegralListItem;

/**
 * 保存修改的积分兑换选项。类型单选框在修改模式下隐藏，返现金额一栏可见即为返现类型（GiftType 1），否则为礼品（2）。
 */
class IntegralSaveClickListener implements View.OnClickListener {
	final IntegralSettingSingleActivity activity;
	private final IntegralListItem item;
	private final LinearLayout cashBackLayout;
	private final EditText cashBackInput;
	private final EditText pointsInput;
	private final TextView giftName;

	IntegralSaveClickListener(IntegralSettingSingleActivity activity, IntegralListItem item,
			LinearLayout cashBackLayout, EditText cashBackInput, LinearLayout addCountLayout,
			EditText pointsInput, RadioGroup typeRadioGroup, TextView quantityLabel,
			TextView giftName) {
		this.activity = activity;
		this.item = item;
		this.cashBackLayout = cashBackLayout;
		this.cashBackInput = cashBackInput;
		this.pointsInput = pointsInput;
		this.giftName = giftName;
	}

	@Override
	public void onClick(View v) {
		// Points are checked before the bean is built, so an empty field never reaches parseInt.
		String points = pointsInput.getText().toString().trim();
		if (TextUtils.isEmpty(points)) {
			Toast.makeText(activity, "兑换积分不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		UpdateIntegralSettingBean bean = new UpdateIntegralSettingBean();
		bean.GiftId = item.getId();
		// The name sent is whatever the label shows, which the detail callback fills from the
		// loaded option.
		bean.GiftName = giftName.getText().toString();
		bean.PointsDeducted = Integer.parseInt(points);
		// IntegralSettingDetailCallback shows this layout only for GiftType 1, so the loaded type
		// decides the saved type.
		if (cashBackLayout.getVisibility() == View.VISIBLE) {
			String cash = cashBackInput.getText().toString().trim();
			if (TextUtils.isEmpty(cash)) {
				Toast.makeText(activity, "返现金额不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			bean.GiftType = 1;
			bean.CashBack = Double.parseDouble(cash);
		} else {
			bean.GiftType = 2;
		}
		new BaseNetEntity().sendPostJson(activity, "正在保存", true,
				new IntegralSaveCallback(activity, BaseNetBean.class), bean,
				ApiUrls.UPDATE_INTEGRAL_SETTING);
	}
}
