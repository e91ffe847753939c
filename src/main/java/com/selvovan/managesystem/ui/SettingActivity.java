/*
 * Runs the settings screen: account info, admin-only sections, "new" red dots, head-image change,
 * Weibo share results and update checks. Each red dot's state lives in the "redDot"
 * SharedPreferences file: showRedDotIfNew reads it and hideRedDot clears it when the matching
 * screen is opened. Head changes go selectHead, then a camera or gallery result (request 1 or 2),
 * then cropImage (request 3), then onActivityResult, which shows and uploads the cropped bitmap.
 * Weibo replies arrive through onNewIntent, which hands them to shareApi and then onResponse.
 */
package com.selvovan.managesystem.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.UploadHeadEntity;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.bean.response.GetSysconfig;
import com.selvovan.managesystem.util.AppUpdateUtil;
import com.selvovan.managesystem.util.DisplayUtil;
import com.selvovan.managesystem.widget.CircleImageView;
import com.selvovan.managesystem.widget.ThreeButtonDialog;
import com.selvovan.managesystem.widget.TopBarLayout;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.tauth.IUiListener;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 设定的UI
 */
public class SettingActivity extends BaseActivity implements IWeiboHandler.Response {

    /**
     * Created in initView; onNewIntent uses it, so it depends on initView having run.
     */
    private IWeiboShareAPI shareApi;
    IUiListener authListener = new QqShareListener(this);
    TextView tvAccount;
    TextView tvPhone;
    TextView tvVersion;
    TextView tvCache;
    ImageView ivRedDot;
    TextView tvNickname;
    CircleImageView ivHead;

    /**
     * Hides the dot and stores false under the key, so showRedDotIfNew will not show it again;
     * commit writes synchronously.
     */
    private void hideRedDot(int id, String key) {
        SharedPreferences settings = getSharedPreferences("redDot", Context.MODE_PRIVATE);
        ImageView dot = (ImageView) findViewById(id);
        dot.setVisibility(View.INVISIBLE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, false);
        editor.commit();
    }

    /**
     * The dot is visible only while the key is unset or true and the given version string equals
     * the installed versionName. Example: if the string resource equals the installed versionName
     * and the user has not opened that screen, the dot shows; otherwise it is GONE. If the package
     * lookup fails, the comparison falls back to "1.0".
     */
    private void showRedDotIfNew(int id, String key, String version) {
        SharedPreferences settings = getSharedPreferences("redDot", Context.MODE_PRIVATE);
        String pName = getPackageName();
        String versionName = "1.0";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(pName, 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
        }
        ImageView dot = (ImageView) findViewById(id);
        if (settings.getBoolean(key, true) && version.equals(versionName)) {
            dot.setVisibility(View.VISIBLE);
        } else {
            dot.setVisibility(View.GONE);
        }

    }

    /**
     * Anchors the dialog window to the bottom centre at full screen width.
     */
    private void setDialogBottom(Dialog dialog, int moveX, int moveY) {
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
    }

    @Override
    public void initData() {
    	// Clears the inherited shouldRefresh flag for this screen.
    	shouldRefresh = false;
    }

    /**
     * Asks for a square (1:1) crop scaled to 270×270 with return-data, so the bitmap comes back in
     * the result extras under "data". The result arrives as request code 3, which onActivityResult
     * handles.
     */
    public void cropImage(Uri uri) {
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

    // Weibo share result callback
    @Override
    public void onResponse(BaseResponse response) {
        // Codes 0, 1 and 2 map to success, cancel and failure toasts; any other code is ignored
        // silently.
        switch (response.errCode) {
            case 0:
                Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                Log.i("XinlangShareFail", response.errMsg);
                break;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.ac_setting);
        TopBarLayout bar = (TopBarLayout) findViewById(R.id.top_header);
        // All four components are zero, so the bar's background is fully transparent.
        bar.setBackgroundArgb(0, 0, 0, 0);
        bar.setTitle("设置");
        tvAccount = (TextView) findViewById(R.id.tv_setting_account);

        tvPhone = (TextView) findViewById(R.id.tv_setting_phone);
        tvVersion = (TextView) findViewById(R.id.tv_setting_version);
        tvCache = (TextView) findViewById(R.id.tv_setting_cache);
        ivHead = (CircleImageView) findViewById(R.id.iv_setting_head);
        ivRedDot = (ImageView) findViewById(R.id.iv_setting);
        tvNickname = (TextView) findViewById(R.id.tv_setting_nickname);

        RelativeLayout rlShopSec = (RelativeLayout) findViewById(R.id.rl_setting_section_top);
        View topDivider = findViewById(R.id.top_divider);
        RelativeLayout rlOtherSec = (RelativeLayout) findViewById(R.id.rl_setting_section_bottom);
        View bottomDivider = findViewById(R.id.bottom_divider);
        // Non-admins lose both sections, and the pay and shop-setting dots are only evaluated for
        // admins.
        if (MsApplication.getInstance().isAdmin()) {
            rlShopSec.setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.VISIBLE);
            rlOtherSec.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
            showRedDotIfNew(R.id.iv_setting_pay, "firstPay", this.getString(R.string.first_pay));
            showRedDotIfNew(R.id.iv_setting_account, "firstSetting", this.getString(R.string.first_setting));
        } else {
            rlShopSec.setVisibility(View.GONE);
            topDivider.setVisibility(View.GONE);
            rlOtherSec.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
        }

        showRedDotIfNew(R.id.iv_setting_help, "firstHelp", this.getString(R.string.first_help));
        showRedDotIfNew(R.id.iv_setting_set, "firstLoginSetting", this.getString(R.string.first_login_setting));
        // shareApi must exist before any Weibo reply reaches onNewIntent.
        shareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        loadSysConfig();
    }

    public void checkUpdate(View v){
        // Resets the static AppUpdateUtil state before every manual check.
        AppUpdateUtil.updating = false;
        AppUpdateUtil.retryCount = 1;
        AppUpdateUtil.checkUpdate(this, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent imageReturnIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
        // A cancelled result stops here for every request code.
        if (resultCode == RESULT_CANCELED)
            return;
        // Request 1 reads the fixed temp.jpg path instead of the result intent, so it runs even
        // when the intent is null; requests 2 and 3 need the intent.
        File temp = new File(Environment.getExternalStorageDirectory()
                + "/temp.jpg");

        if (requestCode == 1) {

            cropImage(Uri.fromFile(temp));
        }
        if (imageReturnIntent != null) {
            if (requestCode == 2) {
                cropImage(imageReturnIntent.getData());
            }
            if (requestCode == 3) {
                Bundle extras = imageReturnIntent.getExtras();
                // Both the extras and the "data" parcel are checked, so a crop with no bitmap does
                // nothing.
                if (extras != null && extras.getParcelable("data") != null) {
                    Bitmap image = extras.getParcelable("data");

                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    // PNG output is lossless; the bitmap is shown at once, before the upload is
                    // sent.
                    image.compress(Bitmap.CompressFormat.PNG, 100, os);
                    ivHead.setImageBitmap(image);
                    uploadHead(os.toByteArray(), "test2.jpg");
                }
            }
        }
    }

    private void uploadHead(byte[] headData, String name) {
        // The upload always uses the name "test2.jpg".
        UploadHeadEntity enity = new UploadHeadEntity(this, headData,
                "test2.jpg");
        enity.send();
    }

    private void loadSysConfig() {
        BaseNetEntity enity = new BaseNetEntity();
        enity.sendGetParams(this, null, true, new SysConfigCallback(this,
                GetSysconfig.class), null, ApiUrls.SYS_CONFIG);
        // Update checking is set up together with the config load; UpdateCheckCallback receives
        // its outcome.
        AppUpdateUtil.configureUmeng(this, new UpdateCheckCallback(this));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo delivers share results as a new intent; handleWeiboResponse passes them to
        // onResponse.
        shareApi.handleWeiboResponse(intent, this);
    }

    public void selectHead(View view) {
        ThreeButtonDialog dlg = new ThreeButtonDialog(this,
                new HeadSelectCallback(this), R.style.Dialog_Fullscreen);
        dlg.show();
        // The dialog is positioned after show(), on the window it is already using.
        setDialogBottom(dlg, 0, DisplayUtil.dpToPx(this, 91.0F));
    }

    public void toShopSetting(View view) {
        // Each navigation clears its own dot before opening the screen; toIntegralSetting has no
        // dot to clear.
        hideRedDot(R.id.iv_setting_account, "firstSetting");
        startActivity(new Intent(SettingActivity.this, ShopSettingActivity.class));
    }

    public void toAbout(View view) {
        hideRedDot(R.id.iv_setting_about, "firstAbout");
        startActivity(new Intent(SettingActivity.this, AboutActivity.class));
    }

    public void toHelp(View view) {
        hideRedDot(R.id.iv_setting_help, "firstHelp");
        startActivity(new Intent(SettingActivity.this, HelpActivity.class));
    }

    public void toIntegralSetting(View view) {
        startActivity(new Intent(SettingActivity.this, IntegralSettingActivity.class));
    }

    public void toLoginSetting(View view) {
        hideRedDot(R.id.iv_setting_set, "firstLoginSetting");
        startActivity(new Intent(SettingActivity.this, LoginSettingActivity.class));
    }

    public void toPaySetting(View view) {
        hideRedDot(R.id.iv_setting_pay, "firstPay");
        startActivity(new Intent(SettingActivity.this, PaySettingActivity.class));
    }
}
