/*
 * Shows the detail of one member from a report. initView reads the member id and the start and
 * stop times from the launching intent's extras. It binds the result views, packs the three values
 * into a ReliableMemeberBean and posts it to RELIABLE_MEMBER_DETAIL. The reply goes to a
 * ReportReliableDetailCallback built with this activity. The right top-bar button closes the
 * screen.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.ReliableMemeberBean;
import com.selvovan.managesystem.net.bean.response.ReliableMemberDetailBean;

public class ReportReliableMemberDetailActivity extends BaseActivity{
	
	/**
	 * Package-visible and assigned in initView, before the request is sent, so they are set by the
	 * time ReportReliableDetailCallback gets this activity back.
	 */
	TextView tvMemberName;
	TextView tvMemberCategory;
	TextView tvMemberPhone;
	TextView tvAmount;
	TextView tvLastConsumeTime;
	TextView tvProducts;
	
	private void loadDetail(ReliableMemeberBean bean){
		BaseNetEntity enity = new BaseNetEntity();
		// The bean is sent as JSON, and the parsed ReliableMemberDetailBean goes to the callback,
		// not back to this method.
		enity.sendPostJson(this, null, true, new ReportReliableDetailCallback(this,ReliableMemberDetailBean.class), bean, ApiUrls.RELIABLE_MEMBER_DETAIL);
	}

	@Override
	public void initData() {
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_topbar);
		TextView ivRight = (TextView) findViewById(R.id.right_button);
		ivRight.setText("返回");
		ivRight.setVisibility(View.VISIBLE);
		ivRight.setOnClickListener(this);
		((TextView)findViewById(R.id.right_text)).setVisibility(View.GONE);
		((TextView)findViewById(R.id.header_text)).setText("忠实会员详情");
		 Intent intent=this.getIntent();  
		 // The caller must supply the extras under the exact keys "Id", "startTime" and
		 // "stopTime"; the values are passed on unchanged.
		 String id=intent.getStringExtra("Id");
		 Log.i("id", id);
		 String startTime=intent.getStringExtra("startTime");
		 Log.i("startTime", startTime);
		 String stopTime=intent.getStringExtra("stopTime");
		 Log.i("stopTime", stopTime);
		 tvMemberName=(TextView)findViewById(R.id.tv_memberName);
		 tvMemberCategory=(TextView)findViewById(R.id.tv_memberCard);
		 tvMemberPhone=(TextView)findViewById(R.id.tv_memberPhone);
		 // The amount, last-consume-time and product views reuse the layout ids tv_memberLevel,
		 // tv_startDate and tv_endDate.
		 tvAmount=(TextView)findViewById(R.id.tv_memberLevel);
		 tvLastConsumeTime=(TextView)findViewById(R.id.tv_startDate);
		 tvProducts=(TextView)findViewById(R.id.tv_endDate);
		 ReliableMemeberBean  bean=new ReliableMemeberBean();
		bean.MemberId = id;
		bean.StartDate = startTime;
		bean.EndDate = stopTime;
		 loadDetail(bean);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.right_button:
			finish();
			break;
		}
	}

}
