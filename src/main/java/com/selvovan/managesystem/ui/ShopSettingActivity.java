/*
 * Shows and edits eight shop configuration values, and acts as a menu that opens related
 * management screens. initView binds each value view to its label, wires the confirm button,
 * refreshes two red dots and then calls loadSysconfig to fetch the current config. Each value is
 * changed through EditValueDialog, and submitSettings later parses the text of all eight views
 * into a SysconfigSet and posts it. The red dots keep their state in the "redDot"
 * SharedPreferences file: a dot shows while its key is unset or true and the app version matches a
 * string resource, and opening the matching screen writes false. The same key names tie
 * updateRedDot in initView to hideRedDot in the navigation methods.
 */
package com.selvovan.managesystem.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.SysconfigSet;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.GetSysconfig;
import com.selvovan.managesystem.widget.EditValueDialog;
import com.selvovan.managesystem.widget.TopBarLayout;
import com.selvovan.managesystem.widget.ValueType;

import java.math.BigDecimal;

public class ShopSettingActivity extends BaseActivity {
	TextView flatCostView;
	TextView preDepositView;
	TextView integralView;
	TextView cardLimitView;
	TextView birthdayRemindView;
	TextView expireRemindView;
	TextView balanceRemindView;
	TextView nonConsumeView;
	TextView flatCostLabel;
	TextView preDepositLabel;
	TextView integralLabel;
	TextView cardTimeLabel;
	TextView birthdayLabel;
	TextView expireLabel;
	TextView balanceLabel;
	TextView longTimeLabel;

	/**
	 * 隐藏红点，并记录该红点已被查看。
	 */
	private void hideRedDot(int viewId, String key) {
		SharedPreferences preferences = getSharedPreferences("redDot",
				Context.MODE_PRIVATE);
		ImageView iv = (ImageView) findViewById(viewId);
		// INVISIBLE keeps the dot's space in the layout, whereas updateRedDot uses GONE.
		iv.setVisibility(View.INVISIBLE);
		SharedPreferences.Editor editor = preferences.edit();
		// Once false is stored, later updateRedDot calls hide this dot on every visit. commit
		// writes to disk before returning.
		editor.putBoolean(key, false);
		editor.commit();
	}

	/**
	 * 红点未被查看过且当前版本与指定版本一致时显示红点，否则隐藏。
	 */
	private void updateRedDot(int viewId, String key, String versionName) {
		SharedPreferences sp = getSharedPreferences("redDot",
				Context.MODE_PRIVATE);
		String packageName = this.getPackageName();
		// This fallback is used only when the package lookup throws.
		String version = "1.0";
		try {
			PackageInfo info = getPackageManager()
					.getPackageInfo(packageName, 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		ImageView iv = (ImageView) findViewById(viewId);
		// A key that was never written defaults to true, so a dot shows on the first visit as long
		// as the versions match.
		Boolean flag = sp.getBoolean(key, true);
		// versionName comes from a string resource and must equal the installed versionName
		// exactly. After an update changes the installed version, the dot stays hidden even if it
		// was never viewed.
		if (flag && versionName.equals(version)) {
			iv.setVisibility(View.VISIBLE);
		} else {
			iv.setVisibility(View.GONE);
		}
	}

	/**
	 * Every field must hold plain numeric text. Empty text, or a decimal such as "1.5" in an int
	 * field, closes pd and shows a message before any request is sent. pd is handed to the
	 * callback.
	 */
	void submitSettings(final ProgressDialog pd) {
		SysconfigSet data = new SysconfigSet();
		try {
			// The card fee, deposit and balance become BigDecimal and accept decimals such as
			// "12.50". The other five become Integer and accept only whole numbers.
			data.ChangeCardFee = new BigDecimal(flatCostView.getText().toString());
			data.InitialGiveDeposit = new BigDecimal(preDepositView.getText()
					.toString());
			data.InitialGiveIntegral = Integer.parseInt(integralView.getText().toString());
			data.Cardlimit = Integer.parseInt(cardLimitView.getText().toString());
			data.BirthdayRemind = Integer.parseInt(
					birthdayRemindView.getText().toString());
			data.MemberCardExpireRemind = Integer.parseInt(
					expireRemindView.getText().toString());
			data.BalanceRemind = new BigDecimal(balanceRemindView.getText()
					.toString());
			data.NonConsumptionRemind = Integer.parseInt(
					nonConsumeView.getText().toString());
		} catch (NumberFormatException e) {
			pd.dismiss();
			Toast.makeText(this, "请输入数字", Toast.LENGTH_SHORT).show();
			return;
		}

		BaseNetEntity baseEntity = new BaseNetEntity();
		// This line is reached only when all eight values parsed. The POST shows its own progress
		// message, separate from pd.
		baseEntity.sendPostJson(ShopSettingActivity.this, "正在提交设置数据", true,
				new SysconfigSubmitCallback(this,BaseNetBean.class,pd), data,
				ApiUrls.SET_SYSCONFIG);

	}

	private void editNumber(TextView view, TextView labelView) {
		// The dialog receives the value view, its label and ValueType.NUMBER. submitSettings reads
		// whatever text these value views hold at submit time.
		EditValueDialog dialog = new EditValueDialog(this,
				R.style.InputDialog, view, labelView, ValueType.NUMBER);
		dialog.show();
	}
	

	private void loadSysconfig() {
		BaseNetEntity baseNetEntity = new BaseNetEntity();
		// Fetches the current config with a progress dialog; SysconfigLoadCallback holds this
		// activity to handle the response.
		baseNetEntity.sendGetParams(ShopSettingActivity.this, null, true,
				new SysconfigLoadCallback(this,GetSysconfig.class), null,
				ApiUrls.GET_SYSCONFIG);
		
	}

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		// Here initView sets the layout itself, and every findViewById below depends on it.
		setContentView(R.layout.activity_shop_setting);
		TopBarLayout topBarLayout = (TopBarLayout) findViewById(R.id.top_tabbar);
		topBarLayout.setTitle("店铺设置");
		TextView rightButton = topBarLayout.getRightButton();
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("确定");
		// The confirm button's click is handled by ShopSettingConfirmListener, which holds this
		// activity.
		rightButton.setOnClickListener(new ShopSettingConfirmListener(this));
		flatCostView = (TextView) findViewById(R.id.flat_fee);
		preDepositView = (TextView) findViewById(R.id.fee_prestore);
		integralView = (TextView) findViewById(R.id.fee_integral);
		cardLimitView = (TextView) findViewById(R.id.card_limit);
		birthdayRemindView = (TextView) findViewById(R.id.birthday_remind);
		expireRemindView = (TextView) findViewById(R.id.expire_remind);
		balanceRemindView = (TextView) findViewById(R.id.balance_remind);
		nonConsumeView = (TextView) findViewById(R.id.nonconsume_remind);
		flatCostLabel = (TextView) findViewById(R.id.flat_fee_label);
		preDepositLabel = (TextView) findViewById(R.id.fee_prestore_label);
		integralLabel = (TextView) findViewById(R.id.fee_integral_label);
		cardTimeLabel = (TextView) findViewById(R.id.card_limit_label);
		birthdayLabel = (TextView) findViewById(R.id.birthday_remind_label);
		expireLabel = (TextView) findViewById(R.id.expire_remind_label);
		balanceLabel = (TextView) findViewById(R.id.balance_remind_label);
		longTimeLabel = (TextView) findViewById(R.id.nonconsume_remind_label);

		// Each dot is paired with the key that its navigation method clears: red_dot4 with
		// "FirstStore" in toStoreSetting, and red_dot1 with "FirstMemberType" in toMemberCategory.
		updateRedDot(R.id.red_dot4, "FirstStore",
				getString(R.string.storeSetting_version));
		updateRedDot(R.id.red_dot1, "FirstMemberType",
				getString(R.string.memberType_version));
		// The config loads only after every value view is bound.
		loadSysconfig();
	}

	public void flatCostEdit(View v) {
		editNumber(flatCostView, flatCostLabel);
	}

	public void preDepositEdit(View v) {
		editNumber(preDepositView, preDepositLabel);
	}

	public void integralEdit(View v) {
		editNumber(integralView, integralLabel);
	}

	public void cardTimeEdit(View v) {
		editNumber(cardLimitView, cardTimeLabel);
	}

	public void birthdayEdit(View v) {
		editNumber(birthdayRemindView, birthdayLabel);
	}

	public void cardExpireEdit(View v) {
		editNumber(expireRemindView, expireLabel);
	}

	public void cardBalanceEdit(View v) {
		editNumber(balanceRemindView, balanceLabel);
	}

	public void longTimeConsumeEdit(View v) {
		editNumber(nonConsumeView, longTimeLabel);
	}

	public void toMemberField(View v) {
		startActivity(new Intent(ShopSettingActivity.this,
				MemberFieldActivity.class));
	}

	public void toMemberCategory(View v) {
		// The dot is cleared before the new screen starts, so it is already hidden when the user
		// returns.
		hideRedDot(R.id.red_dot1, "FirstMemberType");
		Intent memberCategoryIntent = new Intent(ShopSettingActivity.this,
				MemberListActivity.class);
		// Both category screens receive "comefrom" = 2.
		memberCategoryIntent.putExtra("comefrom", 2);
		startActivity(memberCategoryIntent);
	}

	public void toGoodsCategory(View v) {
		Intent goodsCategoryIntent = new Intent(ShopSettingActivity.this,
				GoodsActivity.class);
		goodsCategoryIntent.putExtra("comefrom", 2);
		startActivity(goodsCategoryIntent);
	}

	public void toGoodsManager(View v) {
		startActivity(new Intent(ShopSettingActivity.this,
				GoodsManageActivity.class));
	}

	public void toMemberDiscount(View v) {
		startActivity(new Intent(ShopSettingActivity.this,
				MemberDiscountActivity.class));
	}

	public void toIntegralSetting(View v) {
		startActivity(new Intent(ShopSettingActivity.this,
				IntegralSettingActivity.class));
	}

	public void toStoreSetting(View v) {
		hideRedDot(R.id.red_dot4, "FirstStore");
		startActivity(new Intent(ShopSettingActivity.this,
				StoreSettingActivity.class));
	}

	public void toStaffInfoManager(View v) {
		startActivity(new Intent(ShopSettingActivity.this,
				StaffManageActivity.class));
	}

	@Override
	public void onClick(View v) {

	}
}
