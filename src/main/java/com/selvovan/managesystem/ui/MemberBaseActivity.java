/*
 * Shared screen for member card operations: it inflates one layout, wires the header, query and
 * submit buttons, and leaves each subclass to retitle the screen and reveal its own section in
 * setupView and to send its request in submit. A member is found either by typing a card number
 * and pressing query, or by picking one in MemberSearchActivity, whose result refills the card
 * input and runs the same query. The query carries the showLoss flag, which a subclass may set
 * during setupView, and MemberBaseInfoCallback receives the reply. Submit goes ahead only once the
 * member card view holds something other than blank or "--".
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.GetMenberInfoSendData;
import com.selvovan.managesystem.net.bean.response.GetMenberInfoBean;
import com.selvovan.managesystem.net.bean.response.MemberListBean;
import com.selvovan.managesystem.util.ValidateUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class MemberBaseActivity extends BaseActivity {

    public TextView memberPhoneView;
    public TextView memberCardView;

    public TextView memberNameView;
    public TextView memberStatusView;
    public TextView memberPointsView;
    public TextView memberBalanceView;
    public TextView memberLevelView;
    public TextView memberExpiryView;
    public EditText cardNumberInput;
    public EditText mobileInput;
    public String memberId;
    public LinearLayout extraLayout;
    public View extraDivider;

    public TextView hintLabel;
    public EditText newCardInput;
    public Button submitButton;
    /**
     * Sent as isShowLoss both in the member query URL and to the search screen. initView resets it
     * to false before setupView runs, so a subclass that calls setShowLoss(true) inside setupView
     * keeps true.
     */
    public boolean showLoss = false;

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.left_btn:
                // 返回
                finish();
                break;

            case R.id.right_btn:
                // 返回查找
                Intent intent = new Intent(this, MemberSearchActivity.class);
                // Tags the request so MemberSearchActivity knows it was opened from this screen.
                intent.putExtra("FROM", MemberSearchActivity.MEMBER_BASE_ACTIVITY_TAG);
                // Concatenation turns the flag into the string "true" or "false".
                intent.putExtra("isShowLoss", showLoss+"");
                // onActivityResult below ignores this request code and reacts only to RESULT_OK.
                startActivityForResult(intent, 20);
                break;

            case R.id.query_btn:
                queryMember();
                break;

            case R.id.submit_btn:
                // Submit is blocked while the member card view is blank or shows "--". In that
                // case checkEmpty has already shown the toast.
                if(!checkEmpty(memberCardView,"请输入会员卡号")){
                    submit();
                }
                break;

            default:
                break;
        }
    }

    public abstract void submit();

    public abstract void setupView(TextView title);

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // Every subclass shares this layout and makes its own parts visible in setupView.
        setContentView(R.layout.activity_member_change_card);

        // header
        TextView rightBtn = (TextView) findViewById(R.id.right_btn);
        TextView leftBtn = (TextView) findViewById(R.id.left_btn);

        leftBtn.setText("返回");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);

        rightBtn.setText("搜索会员");
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);

        TextView titleView = (TextView) findViewById(R.id.title);
        // Default title only: setupView runs at the end of initView, so a subclass can replace it,
        // as both subclasses here do.
        titleView.setText("挂失管理");

        cardNumberInput = (EditText) findViewById(R.id.member_card_number_value);

        memberNameView = (TextView) findViewById(R.id.member_name_value);
        memberLevelView = (TextView) findViewById(R.id.member_level_value);
        memberBalanceView = (TextView) findViewById(R.id.member_balance_value);
        memberPhoneView = (TextView) findViewById(R.id.member_status_value);

        memberStatusView = (TextView) findViewById(R.id.member_mobile_value);
        memberExpiryView = (TextView) findViewById(R.id.member_expiry_value);

        memberCardView = (TextView) findViewById(R.id.member_type_value);
        memberPointsView = (TextView) findViewById(R.id.member_points_value);

        extraLayout = (LinearLayout) findViewById(R.id.layout_extra);
        extraDivider = findViewById(R.id.layout_extra_divider);
        hintLabel = (TextView) findViewById(R.id.new_card_hint);
        newCardInput = (EditText) findViewById(R.id.new_card_value);

        mobileInput = (EditText) findViewById(R.id.member_mobile_edit);
        submitButton = (Button) findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);

        // Resets the flag before setupView, so a subclass's own setting comes after this default.
        setShowLoss(false);

        View queryBtn = findViewById(R.id.query_btn);
        queryBtn.setOnClickListener(this);
        // Called last, after every shared view field is bound, so subclasses may use any of them.
        setupView(titleView);
    }

    /**
     * Looks up the member by the typed card number, and MemberBaseInfoCallback handles the result.
     * Blank input only shows a toast and sends nothing.
     */
    protected void queryMember() {

        GetMenberInfoSendData sendData = new GetMenberInfoSendData();

        String typeValue = cardNumberInput.getText().toString().trim();
        // Trimming first means input of only spaces also counts as empty and sends nothing.
        if (typeValue == null || typeValue.equals("")) {

            Toast.makeText(this, "请输入会员卡号", Toast.LENGTH_SHORT).show();
            return;
        }
        sendData.MemberCard = typeValue;

        try {
            // Percent-encodes the card for the query string, so a space becomes "+"; sendData
            // keeps the raw value. If encoding throws, the unencoded value is used.
            typeValue = URLEncoder.encode(typeValue, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        BaseNetEntity entity = new BaseNetEntity();
        // GET to GET_MEMBER_INFO with the card and flag appended, for example
        // "?MemberCard=123&isShowLoss=false".
        entity.sendGetParams(MemberBaseActivity.this, null, true, new MemberBaseInfoCallback(
                MemberBaseActivity.this, com.selvovan.managesystem.net.bean.response.GetMenberInfoBean.class ), null,
                ApiUrls.GET_MEMBER_INFO + "?" + "MemberCard=" + typeValue + "&isShowLoss=" + showLoss);
    }

    /**
     * Returns true without looking at the number unless the flag is exactly "true". When it is,
     * the number must be non-empty and pass ValidateUtil.isValidPhone.
     */
    public boolean validateMobile(TextView mobileInput, String sendSmsChecked) {

        String mobile = mobileInput.getText().toString();
        // The flag must be non-null and is compared case-sensitively, so only the exact text
        // "true" turns the checks on.
        if (sendSmsChecked.equals("true")) {

            if (mobile.equals("")) {
                Toast.makeText(MemberBaseActivity.this, "请输入短信通知电话号码", Toast.LENGTH_SHORT)
                        .show();
                return false;
            }
            if (!ValidateUtil.isValidPhone(mobile)) {
                Toast.makeText(MemberBaseActivity.this, "电话号码有误，请重新输入", Toast.LENGTH_SHORT)
                        .show();
                return false;
            }
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful return from the search screen is handled; a cancelled search changes
        // nothing.
        if (Activity.RESULT_OK == resultCode) {

            MemberListBean.MemberListItem item = (MemberListBean.MemberListItem) data
                    .getSerializableExtra("MENBER_INFO");
            // Puts the picked member's card into the input and re-queries, so the member is loaded
            // the same way as for a typed card.
            if (null != item) {

                cardNumberInput.setText(item.getMemberCard());
                queryMember();
            }
        }
    }

    public abstract void onMemberInfoLoaded(GetMenberInfoBean result);

    public void setShowLoss(boolean isShowLoss) {
        showLoss = isShowLoss;
    }

    /**
     * Returns true, after showing message, when the view is blank or holds the "--" placeholder.
     * False means the caller may continue. For example, " -- " trims to "--" and counts as empty.
     */
    public boolean checkEmpty(TextView inputView,String message){

        String number = inputView.getText().toString();
        boolean result = false;

        if(number == null || number.trim().equals("") || number.trim().equals("--")){
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            result = true;
        }

        return result;
    }

}
