/*
 * Click handler that checks and posts a new integral exchange option. The checked radio decides
 * the type: cash back reads the amount and takes its name from the giftName label, while a gift
 * requires the typed name. Points are checked last for both types. Any empty field toasts and
 * returns before anything is sent, and on success IntegralSaveCallback closes the screen.
 */
package com.selvovan.managesystem.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.AddIntegralSettingBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

/**
 * 保存新增的积分兑换选项：返现（radio_Money，GiftType 1）带返现金额，礼品（GiftType 2）带输入的礼品名称。
 */
class IntegralNewSaveClickListener implements View.OnClickListener {
	final IntegralSettingSingleActivity activity;
	private final EditText cashBackInput;
	private final EditText pointsInput;
	private final RadioGroup typeRadioGroup;
	private final EditText giftNameInput;
	private final TextView giftName;

	IntegralNewSaveClickListener(IntegralSettingSingleActivity activity, LinearLayout cashBackLayout,
			EditText cashBackInput, LinearLayout addCountLayout, EditText pointsInput,
			RadioGroup typeRadioGroup, EditText giftNameInput, TextView giftName) {
		this.activity = activity;
		this.cashBackInput = cashBackInput;
		this.pointsInput = pointsInput;
		this.typeRadioGroup = typeRadioGroup;
		this.giftNameInput = giftNameInput;
		this.giftName = giftName;
	}

	@Override
	public void onClick(View v) {
		AddIntegralSettingBean bean = new AddIntegralSettingBean();
		if (typeRadioGroup.getCheckedRadioButtonId() == R.id.radio_Money) {
			String cash = cashBackInput.getText().toString().trim();
			if (TextUtils.isEmpty(cash)) {
				Toast.makeText(activity, "返现金额不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			bean.GiftType = 1;
			// For cash back the name comes from the label, which IntegralTypeChangeListener fills
			// with the fixed cash-back text.
			bean.GiftName = giftName.getText().toString();
			// CashBack is set only for GiftType 1; gift options leave it at the bean's default.
			bean.CashBack = Double.parseDouble(cash);
		} else {
			bean.GiftType = 2;
			bean.GiftName = giftNameInput.getText().toString().trim();
			if (TextUtils.isEmpty(bean.GiftName)) {
				Toast.makeText(activity, "礼品名称不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		String points = pointsInput.getText().toString().trim();
		if (TextUtils.isEmpty(points)) {
			Toast.makeText(activity, "兑换积分不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// Points are parsed as an int, so "200" becomes 200; this runs only after the checks for
		// the chosen type have passed.
		bean.PointsDeducted = Integer.parseInt(points);
		new BaseNetEntity().sendPostJson(activity, "正在保存", true,
				new IntegralSaveCallback(activity, BaseNetBean.class), bean,
				ApiUrls.ADD_INTEGRAL_SETTING);
	}
}
