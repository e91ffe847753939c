/*
 * Settings screen for six custom member field names. initView binds six inputs, adds a confirm
 * button to the top bar, and loads the current fields from GET_MEMBER_FIELD, with the reply going
 * to FieldLoadCallback. submitFields reads all six inputs as typed and wraps each in a MemberField
 * with Sort 1 to 6 in input order. It then posts the list to UPDATE_MEMBER_FIELD with a progress
 * message and hands the reply to FieldSubmitCallback.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.UpdateMemberFieldBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.GetMemberField;
import com.selvovan.managesystem.widget.TopBarLayout;

public class MemberFieldActivity extends BaseActivity {

    EditText fieldInput1;
    EditText fieldInput2;
    EditText fieldInput3;
    EditText fieldInput4;
    EditText fieldInput5;
    EditText fieldInput6;


    /**
     * Sends all six inputs every time, untrimmed and even when empty, so the list always has six
     * entries with Sort equal to the input's position, for example input 3 becomes Sort 3.
     */
    final void submitFields() {

        String field1 = fieldInput1.getText().toString();
        String field2 = fieldInput2.getText().toString();
        String field3 = fieldInput3.getText().toString();
        String field4 = fieldInput4.getText().toString();
        String field5 = fieldInput5.getText().toString();
        String field6 = fieldInput6.getText().toString();

        UpdateMemberFieldBean sendBean = new UpdateMemberFieldBean();

        // MemberField is an inner class, so each entry is created through sendBean.new and tied to
        // that bean.
        UpdateMemberFieldBean.MemberField memberField = sendBean.new MemberField();
        memberField.FieldName = field1;
        memberField.Sort = 1;
        sendBean.List.add(memberField);

        memberField = sendBean.new MemberField();
        memberField.FieldName = field2;
        memberField.Sort = 2;
        sendBean.List.add(memberField);

        memberField = sendBean.new MemberField();
        memberField.FieldName = field3;
        memberField.Sort = 3;
        sendBean.List.add(memberField);

        memberField = sendBean.new MemberField();
        memberField.FieldName = field4;
        memberField.Sort = 4;
        sendBean.List.add(memberField);

        memberField = sendBean.new MemberField();
        memberField.FieldName = field5;
        memberField.Sort = 5;
        sendBean.List.add(memberField);

        memberField = sendBean.new MemberField();
        memberField.FieldName = field6;
        memberField.Sort = 6;
        sendBean.List.add(memberField);


        BaseNetEntity entity = new BaseNetEntity();

        // Posts the whole bean as JSON, with "正在提交设置" as the progress text.
        entity.sendPostJson(this, "正在提交设置", true, new FieldSubmitCallback(this, BaseNetBean.class), sendBean,

                ApiUrls.UPDATE_MEMBER_FIELD);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_member_field_setting);

        fieldInput1 = (EditText) findViewById(R.id.member_field_input_1);
        fieldInput2 = (EditText) findViewById(R.id.member_field_input_2);
        fieldInput3 = (EditText) findViewById(R.id.member_field_input_3);
        fieldInput4 = (EditText) findViewById(R.id.member_field_input_4);
        fieldInput5 = (EditText) findViewById(R.id.member_field_input_5);
        fieldInput6 = (EditText) findViewById(R.id.member_field_input_6);

        TopBarLayout topBarLayout = (TopBarLayout) findViewById(R.id.topBar);
        topBarLayout.setTitle("会员属性设置");
        TextView rightBtn = topBarLayout.getRightButton();
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("确定");
        // Saving goes through FieldSaveClickListener.
        rightBtn.setOnClickListener(new FieldSaveClickListener(this));

        // The fetch starts only after all six inputs and the save button are bound.
        BaseNetEntity entity = new BaseNetEntity();
        entity.sendGetParams(this, null, true, new FieldLoadCallback(this, GetMemberField.class), null,
                ApiUrls.GET_MEMBER_FIELD);
    }

    @Override
    public void onClick(View view) {


    }
}
