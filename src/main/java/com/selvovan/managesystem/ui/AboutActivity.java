/*
 * About screen: initView sets the layout and title, then reads this app's versionName from the
 * PackageManager and shows it after a fixed prefix. toFeedBack takes a View so it can serve as a
 * click handler, and opens FeedBackActivity.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.widget.TopBarLayout;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

	@Override
	public void initView() {
		setContentView(R.layout.activity_about) ;
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.title_bar) ;
		topBar.setTitle("关于");
		TextView aboutTextView = (TextView) findViewById(R.id.ling_shou_yin_ban_text_version_about) ;
		//获取版本号
		String pakageName = getPackageName() ;
		PackageInfo packageInfo;
		try {
			// Flag 0 asks for no extra package details; if the lookup throws, the label keeps
			// whatever text the layout gave it.
			packageInfo = getPackageManager().getPackageInfo(pakageName, 0);
			aboutTextView.setText("麦客V" + packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initData() {
		
		
	}

	@Override
	public void onClick(View v) {
	
	}
	
	
	public void toFeedBack(View view) {
		startActivity(new Intent(AboutActivity.this, FeedBackActivity.class)) ;
		
	}
}
