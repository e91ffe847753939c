/*
 * Redeems a member's points for a gift. A member is found by card number, either typed in or
 * returned from the search screen, and IntegralMemberInfoCallback handles the lookup reply. A gift
 * is chosen through GiftPickDialog, and giftId holds the gift that is sent. convertSubmit posts
 * that gift id together with the card number shown in memberCardLabel to CONVERT_INTEGRAL.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.GetMenberInfoSendData;
import com.selvovan.managesystem.net.bean.request.IntegralBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.GetMenberInfoBean;
import com.selvovan.managesystem.net.bean.response.MemberListBean.MemberListItem;
import com.selvovan.managesystem.widget.GiftPickDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class IntegralConvertActivity extends BaseActivity{
    TextView nameLabel,phoneLabel,pointsLabel,gradeLabel, balanceLabel, levelLabel, birthdayLabel,giftPointsLabel, memberCardLabel;
    /**
     * Not assigned inside this class. convertSubmit sends whatever it holds as GiftId.
     */
    String giftId;
    private EditText memberCardInput;
    
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_integral_convert);
        TextView titleLabel = (TextView) findViewById(R.id.text_top_title);
        titleLabel.setText("积分兑换");
        TextView opButton = (TextView) findViewById(R.id.text_top_op);
        opButton.setText("搜索会员");
        opButton.setVisibility(View.VISIBLE);
        // The "搜索会员" button goes to SearchMemberClickListener. A member picked there comes back
        // through onActivityResult.
        opButton.setOnClickListener(new SearchMemberClickListener(this));
        TextView chooseGiftBtn = (TextView) findViewById(R.id.text_choose_gift);
        // Both this button and showGiftDialog lead to gift picking.
        chooseGiftBtn.setOnClickListener(new GiftPickClickListener(this));
        //会员信息区
        gradeLabel = (TextView) findViewById(R.id.textMemberGrade);
        nameLabel = (TextView) findViewById(R.id.text_member_name);
        phoneLabel = (TextView) findViewById(R.id.text_member_mobile);
        pointsLabel = (TextView) findViewById(R.id.text_member_accumulate);
        balanceLabel = (TextView) findViewById(R.id.text_member_surplus);
        levelLabel = (TextView) findViewById(R.id.text_member_level);
        memberCardLabel = (TextView) findViewById(R.id.text_member_cardNo);
        birthdayLabel = (TextView) findViewById(R.id.text_member_birthday);
        giftPointsLabel = (TextView) findViewById(R.id.text_points_gift);
        memberCardInput = (EditText) findViewById(R.id.editCard);
        View submitBtn = findViewById(R.id.btnSettle);
        // Submitting goes through ConvertSubmitClickListener.
        submitBtn.setOnClickListener(new ConvertSubmitClickListener(this));
    }

    @Override
    public void onClick(View v) {
    } 
    public void showGiftDialog(View view) {
        GiftPickDialog dialog = new GiftPickDialog(this, R.style.customDialog, new GiftSelectListener(this));
        dialog.showDialog();
    }
    /***
     * 积分兑换
     * @param view
     */
    public void convertSubmit(View view) {
        // Uses the card shown in memberCardLabel, not the typed input. A label reading "--" counts
        // as no member, just like blank text.
        String cardNo = memberCardLabel.getText().toString();
        if (TextUtils.isEmpty(cardNo) || "--".equals(cardNo) || "".equals(cardNo)) {
            Toast.makeText(this, "会员卡号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        BaseNetEntity entity = new BaseNetEntity();
        IntegralBean bean = new IntegralBean();
        bean.GiftId = giftId;
        bean.MemberCard = cardNo;
        // Sent as a JSON POST with progress text. ConvertCallback parses the reply as BaseNetBean.
        entity.sendPostJson(this, "正在兑换积分", true, new ConvertCallback(this, BaseNetBean.class), bean, ApiUrls.CONVERT_INTEGRAL);
    }
    /**
     * 搜索会员
     */
    public void searchMember() {
        GetMenberInfoSendData sendData = new GetMenberInfoSendData();
        String memberCard = memberCardInput.getText().toString().trim();
        // Blank or whitespace-only input stops here with a toast, before any request is made.
        if (memberCard == null || memberCard.equals("")) {
            Toast.makeText(IntegralConvertActivity.this, "请输入会员卡号", Toast.LENGTH_SHORT).show();
            return;
        }
        // sendData keeps the raw card. Only the query string gets the UTF-8 encoded copy; for
        // example, a space in the card becomes "+" in the URL.
        sendData.MemberCard = memberCard;
        try {
            memberCard = URLEncoder.encode(memberCard, "UTF-8"); 
        } catch (UnsupportedEncodingException e) {
        }
        new BaseNetEntity().sendGetParams(this, null, true, new IntegralMemberInfoCallback(this, GetMenberInfoBean.class), null,
                ApiUrls.MEMBER_INFO + "?MemberCard=" + memberCard);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        // Any RESULT_OK that carries a MemberListItem under "MENBER_INFO" fills the card input and
        // runs searchMember at once. The request code is not checked.
        if (RESULT_OK == resultCode) {
            MemberListItem memberInfo = (MemberListItem) data.getSerializableExtra("MENBER_INFO");
            if (memberInfo != null) {
                memberCardInput.setText(memberInfo.getMemberCard());
                searchMember();
            }
        }
    }
}
