/*
 * Runs a shop setup form that collects the store name, contact, phone number and industry, plus an
 * avatar that the user picks, crops and uploads on its own. onCreate binds the views, calls
 * loadSettings to fire two GET requests, and shows the tip layout only when the "comefrom" extra
 * is 0. Avatar data moves from the selectHead dialog to onActivityResult, then to startCrop, then
 * back to onActivityResult under request code 3, which shows the bitmap and passes its bytes to
 * uploadAvatar. nextStep checks the four text values and posts a ShopBean, handing the
 * progress-bar percent to the submit callback.
 */
package com.selvovan.managesystem.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.UploadHeadEntity;
import com.selvovan.managesystem.net.bean.request.ShopBean;
import com.selvovan.managesystem.net.bean.response.GetPercentBean;
import com.selvovan.managesystem.net.bean.response.GetShopSettingconfig;
import com.selvovan.managesystem.net.bean.response.ShopSettingBean;
import com.selvovan.managesystem.util.DisplayUtil;
import com.selvovan.managesystem.widget.CircleImageView;
import com.selvovan.managesystem.widget.IndustryDialog;
import com.selvovan.managesystem.widget.ThreeButtonDialog;
import com.selvovan.managesystem.widget.TopBarLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ShopActivity extends BaseActivity {
	/**
	 * Assigned in onCreate, so it points to the most recently created ShopActivity.
	 */
	public static ShopActivity instance;
	EditText storeNameEdit;
	EditText phoneEdit;
	EditText contactEdit;
	RelativeLayout tipLayout;
	TextView headerLabel;
	TextView industryView;
	CircleImageView avatarView;
	ProgressBar progressBar;
	/**
	 * nextStep reads this and refuses to submit while it is null or empty; no code in this class
	 * assigns it.
	 */
	String industry;
	/**
	 * Holds the "comefrom" extra, or -1 when the extra is absent, so only an explicit 0 shows the
	 * tip layout.
	 */
	int comeFrom;

	/**
	 * 弹窗置于底部并铺满宽度
	 */
	private void setDialogBottom(Dialog dialog, int width, int height) {
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
		// The changed width takes effect on the window only once the attributes are set back here.
		dialogWindow.setAttributes(lp);
	}

	private void uploadAvatar(byte[] bytes, String filePath) {
		// Sends the cropped image bytes through UploadHeadEntity, with this activity as its
		// context.
		new UploadHeadEntity(this, bytes, "test2.jpg").send();

	}

	private void loadSettings() {
		BaseNetEntity baseNetEntity = new BaseNetEntity();
		// Sends two independent GET requests: the shop config with a progress dialog, then the
		// percent value with percent=0 and no dialog. Each response goes to its own callback that
		// holds this activity.
		baseNetEntity.sendGetParams(ShopActivity.this, null, true,
				new ShopConfigCallback(this, GetShopSettingconfig.class), null,
				ApiUrls.GET_SHOP_SETTING_CONFIG);
		baseNetEntity.sendGetParams(ShopActivity.this, null, false,
				new ShopPercentCallback(this, GetPercentBean.class), null,
				ApiUrls.GET_PERCENT + "?percent=" + 0);

	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}

	public void startCrop(Uri uri) {
		// return-data true makes the crop screen put the cropped bitmap in the result's "data"
		// extra, and onActivityResult reads it there under request code 3. The 1:1 aspect and
		// 270x270 output give a square avatar.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 270);
		intent.putExtra("outputY", 270);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	public void chooseIndustry(View v) {
		new IndustryDialog(this, R.style.customDialog, new ShopIndustrySelectListener(this)).reload();
	}

	public void knowBtn(View v) {
		tipLayout.setVisibility(View.GONE);
	}

	public void nextStep(View v) {
		String storeName = storeNameEdit.getText().toString();
		String contact = contactEdit.getText().toString();
		String tel = phoneEdit.getText().toString();
		// The checks run in order and stop at the first empty value, so only one message shows.
		// The text is not trimmed, so a lone space passes.
		if ("".equals(storeName)) {
			Toast.makeText(this, "店铺名不能为空", Toast.LENGTH_LONG).show();
		} else if ("".equals(contact)) {
			Toast.makeText(this, "联系人不能为空", Toast.LENGTH_LONG).show();
		} else if ("".equals(tel)) {
			Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
		} else if (industry == null || "".equals(industry)) {
			Toast.makeText(this, "所属行业不能为空", Toast.LENGTH_LONG).show();
		} else {
			ShopBean shopBean = new ShopBean();
			shopBean.StoreName = storeName;
			shopBean.Industry = industry;
			shopBean.Contact = contact;
			shopBean.Tel = tel;
			// The avatar is sent as an empty string here; the image bytes go up separately through
			// uploadAvatar.
			shopBean.Avatar = "";
			int percent = progressBar.getProgress();
			// A bar left at 0 is replaced by 60 before it reaches the callback: progress 0 sends
			// 60, while progress 40 sends 40.
			if(percent==0){
				percent = 60;
			}
			
			BaseNetEntity api = new BaseNetEntity();
			api.sendPostJson(ShopActivity.this, "正在提交店铺设置数据", true,
					new ShopSubmitCallback(this,ShopSettingBean.class,api,percent), shopBean,
					ApiUrls.SET_SHOP);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or crop returns before any request code is examined.
		if (resultCode == RESULT_CANCELED) {
			return;
		} else {
			// Code 1 crops temp.jpg from external storage and is handled before the data null
			// check, so it proceeds even when the result carries no Intent.
			if (requestCode == 1) {

				File temp = new File(Environment.getExternalStorageDirectory()
						+ "/temp.jpg");
				startCrop(Uri.fromFile(temp));
			}
			if (data == null) {
				return;
			}
			// Code 2 crops the Uri that the returned Intent carries.
			if (requestCode == 2) {
				startCrop(data.getData());
			}

			// Code 3 is the result of startCrop; the bitmap is shown at once and encoded to PNG
			// bytes for upload.
			if (requestCode == 3) {
				Bundle extras = data.getExtras();
				if (extras != null && extras.getParcelable("data") != null) {
					Bitmap photo = extras.getParcelable("data");
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					photo.compress(Bitmap.CompressFormat.PNG, 100, baos);// (0-100)压缩文件
					avatarView.setImageBitmap(photo);
					uploadAvatar(baos.toByteArray(), "test2.jpg");
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop);
		instance = this;
		TopBarLayout topBarLayout = (TopBarLayout) findViewById(R.id.top_tabbar);
		topBarLayout.setTitle("店铺设置");
		storeNameEdit = (EditText) findViewById(R.id.store_name);
		industryView = (TextView) findViewById(R.id.txv_industry);
		phoneEdit = (EditText) findViewById(R.id.tel_number);
		contactEdit = (EditText) findViewById(R.id.contacts_edit);
		avatarView = (CircleImageView) findViewById(R.id.avatar);
		tipLayout = (RelativeLayout) findViewById(R.id.tip_layout);
		progressBar = (ProgressBar) findViewById(R.id.shop_progress);
		headerLabel = (TextView) findViewById(R.id.header_label);
		comeFrom = getIntent().getIntExtra("comefrom", -1);
		// The settings load on every create, whichever screen opened this one.
		loadSettings();
		if (comeFrom != 0)
			tipLayout.setVisibility(View.GONE);
		else {
			tipLayout.setVisibility(View.VISIBLE);
			// The application records step 1 only on the comefrom 0 path.
			MsApplication.getInstance().saveStepIndex(1);
		}
	}

	public void selectHead(View v) {
		ThreeButtonDialog dialog = new ThreeButtonDialog(this, new HeadSelectCallback(this),
				R.style.Dialog_Fullscreen);
		dialog.show();
		// Positioning runs after show(), and the dialog is then stretched across the bottom of the
		// screen.
		setDialogBottom(dialog, 0, DisplayUtil.dpToPx(this, 91));

	}

	@Override
	public void onClick(View v) {
	}

}
