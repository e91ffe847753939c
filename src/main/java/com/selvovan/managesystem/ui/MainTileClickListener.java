/*
 * Home grid click handler that maps a tile's title to the screen it opens. Each grid item is a map
 * whose first key is the title. A known title sets the target class, which is then started with a
 * plain intent. The share tile opens a dialog instead, and an unknown title does nothing.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 首页功能格子：按格子名称打开对应页面
 */
class MainTileClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	MainTileClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the first key of the row's map is read, so each tile's map has to hold the title as
		// its first or only key.
		String title = (String) ((Map) parent.getItemAtPosition(position)).keySet().iterator().next();
		Class<?> screen = null;
		Intent intent = new Intent();
		if (title.equals("会员办卡")) {
			screen = RunACardActivity.class;
		} else if (title.equals("会员存款")) {
			screen = DepositActivity.class;
		} else if (title.equals("商品消费")) {
			screen = GoodsComsumeActivity.class;
		} else if (title.equals("会员档案")) {
			screen = VipFileActivity.class;
		} else if (title.equals("积分兑换")) {
			screen = IntegralConvertActivity.class;
		} else if (title.equals("挂失管理")) {
			screen = LossManagementActivity.class;
		} else if (title.equals("会员换卡")) {
			screen = MemberChangeCard.class;
		} else if (title.equals("会员延期")) {
			screen = MemberDelay.class;
		} else if (title.equals("会员退款")) {
			screen = MemberRefund.class;
		} else if (title.equals("统计报表")) {
			screen = StatisticalReportActivity.class;
		} else if (title.equals("消费查询")) {
			screen = ComsumeSearchActivity.class;
		} else if (title.equals("消费明细")) {
			screen = ComsumeDetailActivity.class;
		} else if (title.equals("会员充次")) {
			screen = RechargeTimesActivity.class;
		} else if (title.equals("计次消费")) {
			screen = TimesComsumeActivity.class;
		} else if (title.equals("分享")) {
			activity.showShareDialog();
		}
		// screen stays null for the share tile and for unknown titles, so no activity starts for
		// them.
		if (screen != null) {
			activity.startActivity(intent.setClass(activity, screen));
		}
	}
}
