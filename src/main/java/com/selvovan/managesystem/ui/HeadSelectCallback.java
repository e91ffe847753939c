/*
 * Three-button dialog callback that gets an avatar image either from the camera or from the
 * gallery; the calling activity receives the result.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.selvovan.managesystem.widget.ThreeButtonCallback;

import java.io.File;

/**
 * 选择头像（SettingActivity 与 ShopActivity 共用）：拍照存到 temp.jpg（请求码1），或从相册选择（请求码2）。
 * 两个页面的 onActivityResult 再把图片交给裁剪。
 */
class HeadSelectCallback implements ThreeButtonCallback {
	final Activity activity;

	HeadSelectCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositive() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT makes the camera app write the full-size picture to temp.jpg at the root of
		// external storage, replacing any earlier file of that name.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
				Environment.getExternalStorageDirectory() + "/temp.jpg")));
		activity.startActivityForResult(intent, 1);
	}

	@Override
	public void onNeutral() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, 2);
	}

	@Override
	public void onNegative() {
		// 取消：对话框自己关闭
	}
}
