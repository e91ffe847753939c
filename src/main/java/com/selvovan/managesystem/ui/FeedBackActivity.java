/*
 * Feedback form: the user enters content and a contact, and commit, which takes a View, posts them
 * as JSON together with the app version, device info and an OS type of "1". Content is checked
 * before contact, so only one toast shows at a time.
 */
package com.selvovan.managesystem.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.AddFeedBackBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.util.DeviceInfo;
import com.selvovan.managesystem.widget.TopBarLayout;

public class FeedBackActivity extends BaseActivity {
	private EditText contactInput;
	private EditText feedbackInput;
	@Override
	public void initData() {
		
	}

	@Override
	public void initView() {
		this.setContentView(R.layout.activity_feedback);
		//头部
		TopBarLayout topBarLayout = (TopBarLayout) this.findViewById(R.id.top_bar);
		topBarLayout.setTitle("意见反馈");
		//联系方式
		contactInput = (EditText)findViewById(R.id.commit_contact);
		//反馈内容	
		feedbackInput = (EditText)findViewById(R.id.commit_feedback_content);
	}

	@Override
	public void onClick(View v) {

	}
	/**
	 * 提交
	 */
	public void commit(View v){
		String contentString = feedbackInput.getText().toString();
		String contactString = contactInput.getText().toString();
		// The blank checks use trimmed text, but the untrimmed strings are what is sent.
		if("".equals(contentString.trim())){
			Toast.makeText(this, "请输入您的反馈内容", Toast.LENGTH_SHORT).show();
		}else if("".equals(contactString.trim())){
			Toast.makeText(this, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
		}else{
			AddFeedBackBean feedback = new AddFeedBackBean();
			feedback.Content = contentString;
			feedback.ContactWay = contactString;
			feedback.AppVersion = getAppVersion(); 
			feedback.MoblieInfo =DeviceInfo.getDeviceInfo();
			feedback.OSType = "1";
			// Posts with the message 正在提交数据; the reply goes to FeedBackCallback as a BaseNetBean.
			new BaseNetEntity().sendPostJson(FeedBackActivity.this, "正在提交数据", true, 
					new FeedBackCallback(FeedBackActivity.this, BaseNetBean.class), feedback, ApiUrls.ADD_FEEDBACK_URL);
		}
	}
	
	/**
	 * 获取版本号
	 */
	public String getAppVersion(){
		// A single space is the fallback, returned when the package lookup throws
		// NameNotFoundException.
		String version = " ";
		PackageManager manager;
		String pkName = this.getPackageName();
		try {
			manager = this.getPackageManager();
			// Looks up this app's own package with no flags and takes its versionName.
			PackageInfo info = manager.getPackageInfo(pkName, 0);
			 version = info.versionName;
			 
		} catch (PackageManager.NameNotFoundException e) {

		}
		return version;
	}
}
