/*
 * Home screen that lays out the function tiles as swipeable pages, loads the notice list, and
 * shares a fixed webpage to WeChat Moments, Weibo or QQ. initView wires the views and shows the
 * system-settings button only to admins. It then queues a refresh message on MainHandler, requests
 * notices and creates the three share clients, whose Weibo responses come back through onResponse
 * via the launching or new intent. A second back press within the reset delay finishes the
 * activity and kills the process. Red-dot visibility is kept per key in the redDot preferences
 * file.
 */
package com.selvovan.managesystem.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.adapter.NoticeAdapter;
import com.selvovan.managesystem.adapter.PagedMapAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.common.AppHolder;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.GetNoticListBean;
import com.selvovan.managesystem.net.bean.response.GetNoticListBean.NoticItem;
import com.selvovan.managesystem.widget.ShareDialog;
import com.beehook.managesystem.view.PageControlView;
import com.beehook.managesystem.view.ScrollLayout;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements IWeiboHandler.Response {
    /**
     * 0 means no recent back press; onKeyDown raises it to 1 and schedules ExitResetTask for 1500
     * ms later.
     */
    int backPressCount;
    public MainHandler handler = new MainHandler(this, this, 1);
    ShareUpdater shareUpdater = new ShareUpdater(this);
    public AdapterView.OnItemClickListener noticeItemClickListener = new NoticeItemClickListener(this);
    IUiListener qqShareListener = new QqShareListener(this);
    ScrollLayout bannerLayout;
    PageControlView bannerPageControl;
    /**
     * The page index passed to setToScreen at the end of each onRefresh.
     */
    int currentBanner = 0;
    /**
     * Tiles per page, held as a float so the page count in onRefresh divides without truncation.
     */
    float bannerScale = 8.0F;
    /**
     * Each entry is a one-key map from tile title to icon resource, in the order onRefresh adds
     * them.
     */
    List<Map<String,Integer>> bannerItems = new ArrayList<Map<String,Integer>>();
    private ListView noticeListView;
    private NoticeAdapter noticeAdapter;
    TextView noticeHintText;
    private Button noticeMoreButton;
    private IWXAPI wxApi;
    private IWeiboShareAPI weiboApi;
    Tencent qqApi;
    private int pageIndex = 1;
    private int pageSize = 20;
    
    public void toFeedback(View v){
    	startActivity(new Intent(MainActivity.this, FeedBackActivity.class));
    }
    
    public void toSetting(View v){
    	startActivity(new Intent(MainActivity.this, SettingActivity.class));
    }

    public void toShopSetting(View v){
    	Intent intent = new Intent(this,ShopActivity.class);
    	intent.putExtra("comefrom", 1);//0从登入，1 详情
    	startActivity(intent);
    }

    /**
     * Builds a WeChat transaction id, for example "webpage" followed by the current milliseconds;
     * a null prefix gives the milliseconds alone.
     */
    private String appendTimestamp(String prefix) {
        if (prefix == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return prefix + System.currentTimeMillis();
    }

    public byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the output; the whole
        // encoded image is held in memory.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    /*
     * 设置红点是否显示
     * */
    private void setRedDotVisible(int imageControlId, String key) {
        SharedPreferences redDotSp = getSharedPreferences("redDot", Context.MODE_PRIVATE);
        ImageView imageControl = (ImageView) findViewById(imageControlId);
        // Defaults to true, so the dot shows until hideRedDot has stored false for that key.
        boolean flag = redDotSp.getBoolean(key, true);
        if (flag) {
            imageControl.setVisibility(View.VISIBLE);
        } else {
            imageControl.setVisibility(View.GONE);
        }
    }

    private void startQQShare(Bundle params) {
        // The QQ share runs on a new background thread through QqShareTask, not on the UI thread.
        new Thread(new QqShareTask(this, params)).start();
    }

    void updateNoticeList(List<NoticItem> noticeList) {
        // The adapter is created on the first call only; later calls swap in the new items and
        // tell the list to redraw.
        if (noticeAdapter == null) {
            noticeAdapter = new NoticeAdapter(this, noticeList);
            noticeListView.setAdapter(noticeAdapter);
        } else {
            noticeAdapter.setItems(noticeList);
            noticeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 原点不可见
     */
    private void hideRedDot(int imageControlId, String key) {
        SharedPreferences redDotSp = getSharedPreferences("redDot", Context.MODE_PRIVATE);
        ImageView imageControl = (ImageView) findViewById(imageControlId);
        // INVISIBLE keeps the dot's space in the layout, whereas setRedDotVisible uses GONE for a
        // false flag. The false value is committed, so the dot stays hidden on later launches.
        imageControl.setVisibility(View.INVISIBLE);
        SharedPreferences.Editor redDotEditor = redDotSp.edit();
        redDotEditor.putBoolean(key, false);
        redDotEditor.commit();
    }

    private void loadNotices() {
        System.out.println("######### 获取通知列表");

        // An empty list is given to NoticeResponseCallback together with the response type, and no
        // query parameters are sent.
        List<NoticItem> noticeList = new ArrayList<NoticItem>();
        BaseNetEntity entity = new BaseNetEntity();
        entity.sendGetParams(this, null, true, new NoticeResponseCallback(this, GetNoticListBean.class, noticeList), null,
                ApiUrls.noticeListUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.div_main_notic_btn:
                // Tapping the notice button clears its red dot for good, opens the notice screen
                // and hides the hint text.
                hideRedDot(R.id.notice_red_dot, "noticFirst");
                startActivity(new Intent(this, NoticActivity.class));
                noticeHintText.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_main);
        noticeListView = (ListView) findViewById(R.id.div_msg_notic_list);
        noticeListView.setOnItemClickListener(noticeItemClickListener);
        noticeHintText = (TextView) findViewById(R.id.div_main_notic_hint);
        noticeHintText.setVisibility(View.GONE);

        bannerLayout = (ScrollLayout) findViewById(R.id.ScrollLayout);
        bannerPageControl = (PageControlView) findViewById(R.id.pageControl);

        noticeMoreButton = (Button) findViewById(R.id.div_main_notic_btn);
        noticeMoreButton.setOnClickListener(this);
        setRedDotVisible(R.id.notice_red_dot, "noticFirst");
        // A static reference to this activity, shared through AppHolder with other code.
        AppHolder.context = this;

        // 	设置员工(系统设置)设定为只有管理员才可以访问。
        Button systemSetting = (Button) findViewById(R.id.view_main_rightbar_btn);
        Button shopSetting = (Button) findViewById(R.id.view_main_righttop_btn);

        // Only admins see the system-settings button; the shop-settings button is looked up but
        // left as laid out.
        if (MsApplication.getInstance().isAdmin()) {
            systemSetting.setVisibility(View.VISIBLE);
        } else {
            systemSetting.setVisibility(View.GONE);
        }

        // The refresh is queued on handler instead of run directly, so it is handled after
        // initView returns; the notices are requested right after.
        sendRefreshMessage();
        loadNotices();

        //以下为分享功能集成对接

        //------微信------
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
        // 将应用的appId注册到微信
        wxApi.registerApp("YOUR_WEIXIN_APP_ID");

        //-----新浪------
        weiboApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        weiboApi.registerApp();
        // A Weibo response can arrive in the launching intent; for an activity that is already
        // running, it comes through onNewIntent.
        weiboApi.handleWeiboResponse(getIntent(), this);

        // -----QQ空间-------------
        qqApi = Tencent.createInstance("YOUR_QQ_APP_ID", this);

    }

    private void sendRefreshMessage() {
        Message msgMsg = new Message();
        Bundle data = new Bundle();
        // The message carries only the rmsg key set to "1"; MainHandler decides what it triggers.
        data.putString("rmsg", "1");

        msgMsg.setData(data);
        handler.sendMessage(msgMsg);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        weiboApi.handleWeiboResponse(intent, this);
    }

    //微信分享提供消息封装的方法
    private WXMediaMessage buildWxWebpage() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = ApiUrls.shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "麦客会员管理系统";
        msg.description = "麦客：一款可随时随地掌控您会员、店员情况的会员管理系统";
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
        byte[] buffer = bitmapToPngBytes(bmp);
        // The app logo is decoded and stored as PNG bytes to serve as the share thumbnail.
        msg.thumbData = buffer;
        return msg;
    }

    //微信分享提供api返回方法
    private SendMessageToWX.Req generalSendMessageToWXReq(String mediaType, WXMediaMessage msg) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp(mediaType);
        req.message = msg;
        // Always targets the WeChat timeline scene, never a single chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        return req;
    }

    //新浪分享提供消息封装的方法
    private WebpageObject buildWeiboWebpage() {
        WebpageObject mediaObject = new WebpageObject();
        // Each share object gets a freshly generated GUID as its identifier.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = "麦客会员管理系统";
        mediaObject.description = "麦客：一款可随时随地掌控您会员、店员情况的会员管理系统";
        // 设置 Bitmap 类型的图片到网页对象
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
        mediaObject.setThumbImage(bmp);
        mediaObject.actionUrl = ApiUrls.shareUrl;
        mediaObject.defaultText = "麦客会员管理系统";
        return mediaObject;
    }

    //新浪分享提供api返回方法
    private void shareWeiboWebpage() {
        WeiboMessage weiboMessage = new WeiboMessage();
        weiboMessage.mediaObject = buildWeiboWebpage();

        // 初始化从第三方到微博的消息请求
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // The transaction id is the current time in milliseconds, with no prefix, unlike the
        // WeChat one.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;
        // 发送请求消息到微博，唤起微博分享界面
        weiboApi.sendRequest(this, request);
    }


    public void showShareDialog() {
        ShareDialog ssd = new ShareDialog(this, new ShareDialogListener(this));
        ssd.show();
    }

    public void shareToWeibo() {
        // If the Weibo client is not installed, only a toast is shown and nothing is sent.
        if (weiboApi.isWeiboAppInstalled()) {
            shareWeiboWebpage();
        } else {
            Toast.makeText(MainActivity.this, "没有下载安装新浪微薄客户端，请安装", Toast.LENGTH_SHORT).show();
        }
    }

    public void shareToWeChat() {
        // Sends only when WeChat is installed and supports the API; otherwise a toast says it is
        // not installed.
        if ((wxApi.isWXAppInstalled()) && (wxApi.isWXAppSupportAPI())) {
            WXMediaMessage wxMediaMessage = buildWxWebpage();
            SendMessageToWX.Req wxreq = generalSendMessageToWXReq("webpage", wxMediaMessage);
            wxApi.sendReq(wxreq);
        } else {
            Toast.makeText(MainActivity.this,"未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }

    public void shareToQQ() {
        Bundle params = new Bundle();
        // req_type 1 plus the title, summary, targetUrl and a one-element imageUrl string list all
        // go to QqShareTask in one Bundle.
        params.putInt("req_type", 1);
        params.putString("title", "麦客会员管理系统");
        params.putString("summary", "麦客：一款可随时随地掌控您会员、店员情况的会员管理系统");
        params.putString("targetUrl", ApiUrls.shareUrl);
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(ApiUrls.shareImageUrl);
        params.putStringArrayList("imageUrl", imageUrls);
        startQQShare(params);
    }
    
    private void addTile(String title, int icon) {
        Map<String, Integer> tile = new HashMap<String, Integer>();
        tile.put(title, icon);
        bannerItems.add(tile);
    }

    /**
     * 首页功能格子：每页 bannerScale 个，一页一个 GridView，左右翻页
     */
    public void onRefresh() {
        // Clearing first stops repeated refreshes from adding duplicate tiles.
        bannerItems.clear();
        addTile("会员办卡", R.drawable.main_run_card);
        addTile("会员存款", R.drawable.main_deposit);
        addTile("商品消费", R.drawable.main_goods_comsume);
        addTile("会员档案", R.drawable.main_member_file);
        addTile("积分兑换", R.drawable.main_integral_convert);
        addTile("挂失管理", R.drawable.main_loss_management);
        addTile("会员换卡", R.drawable.main_change_card);
        addTile("会员延期", R.drawable.main_member_delay);
        addTile("会员退款", R.drawable.main_member_refund);
        addTile("统计报表", R.drawable.main_statistical_report);
        addTile("消费查询", R.drawable.main_comsume_search);
        addTile("消费明细", R.drawable.main_comsume_detail);
        addTile("分享", R.drawable.main_share);
        addTile("会员充次", R.drawable.main_recharge_times);
        addTile("计次消费", R.drawable.main_times_comsume);
        bannerLayout.removeAllViews();
        // With 15 tiles at 8 per page, 15 / 8.0 = 1.875 and ceil gives 2 pages, the second holding
        // 7 tiles; integer division would give 1 page and drop those 7.
        int pageCount = (int) Math.ceil(bannerItems.size() / bannerScale);
        for (int i = 0; i < pageCount; i++) {
            GridView page = new GridView(this);
            page.setNumColumns(4);
            // Every page gets the full tile list together with its own page index i and
            // bannerScale.
            page.setAdapter(new PagedMapAdapter(this, bannerItems, i, bannerScale));
            page.setOnItemClickListener(new MainTileClickListener(this));
            bannerLayout.addView(page);
        }
        // The page indicator is bound only after all pages are added, then the layout jumps to
        // currentBanner.
        bannerPageControl.bindScrollViewGroup(bannerLayout);
        bannerLayout.setToScreen(currentBanner);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat events from holding the back key are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 利用计数和延迟控制二次退出应用
            if (backPressCount == 0) {
                Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                backPressCount++;
                new Handler().postDelayed(new ExitResetTask(this), 1500);
            } else {
                backPressCount = 0;
                overridePendingTransition(R.anim.activity_backward_in, R.anim.activity_backward_out);
                finish();
                // After finish the process is killed outright, so nothing else in it keeps
                // running.
                android.os.Process.killProcess(android.os.Process.myPid());
                return true;
            }
        }
        // Every path except the exiting second press returns false.
        return false;
    }

    @Override
    public void onResponse(BaseResponse response) {
        // errCode 0, 1 and 2 show success, cancel and failure toasts; only failure logs errMsg,
        // and other codes are ignored.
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

}
