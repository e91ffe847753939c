/*
 * Adds or edits one points-redemption option, with all setup done in onCreate instead of initView.
 * An "IntegralListItem" extra selects edit mode, which loads the option's detail and saves through
 * IntegralSaveClickListener. Without that extra, IntegralNewSaveClickListener saves a new option.
 * IntegralTypeChangeListener switches field visibility by radio type, and the form views are
 * handed to the listeners and the callback that read and fill them.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ConfirmDialog;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.GetIntegralSettingBean;
import com.selvovan.managesystem.net.bean.response.IntegralSettingListBean.IntegralListItem;
import com.selvovan.managesystem.widget.TopBarLayout;

public class IntegralSettingSingleActivity extends BaseActivity {
    /**
     * Holds the "from" extra, or null when the intent lacks it.
     */
    String fromPage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_setting_single);
        // Made visible only in edit mode.
        Button deleteBtn = (Button) findViewById(R.id.btn_delete_product);
        final EditText pointsInput = (EditText) findViewById(R.id.input_points);
        final RadioGroup typeRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        final EditText giftNameInput = (EditText) findViewById(R.id.input_product_code);
        final EditText cashBackInput = (EditText) findViewById(R.id.input_greedy_points);
        final LinearLayout cashBackLayout = (LinearLayout) findViewById(R.id.layout_greedy_points);
        final LinearLayout addCountLayout = (LinearLayout) findViewById(R.id.layout_add_counter);
        final ImageView arrowIcon = (ImageView) findViewById(R.id.image_pick_arrow);
        final TextView giftName = (TextView) findViewById(R.id.text_integral_title);
        final LinearLayout giftNameLayout = (LinearLayout) findViewById(R.id.layout_param);
        final TopBarLayout topBarLayout=(TopBarLayout) findViewById(R.id.main_top_bar_layout);
        TextView confirmBtn = topBarLayout.getRightButton();
        confirmBtn.setVisibility(View.VISIBLE);
        confirmBtn.setText("确定");
        Intent intent = getIntent();
        if (intent != null) {
            fromPage = intent.getStringExtra("from");
        }
        // The listener is attached before check(), so selecting radio_Money reaches it and sets
        // the first field layout, unless radio_Money was already checked.
        typeRadioGroup.setOnCheckedChangeListener(new IntegralTypeChangeListener(this, giftName, giftNameLayout, cashBackLayout, arrowIcon, addCountLayout));
        typeRadioGroup.check(R.id.radio_Money);
        final IntegralListItem integralItem = (IntegralListItem) getIntent().getSerializableExtra("IntegralListItem");
        // Edit mode hides the type radio group and the gift name input, shows the gift by name,
        // loads its detail by id and saves through IntegralSaveClickListener.
        if (integralItem != null) { //修改积分兑换选项
            topBarLayout.setTitle("修改积分兑换选项");
            deleteBtn.setVisibility(View.VISIBLE);
            giftName.setVisibility(View.VISIBLE);
            giftNameLayout.setVisibility(View.GONE);
            giftName.setText(integralItem.getGiftName());
            // The quantity label is shown only when editing.
            final TextView quantityLabel = (TextView) findViewById(R.id.text_integral_quantity);
            quantityLabel.setVisibility(View.VISIBLE);
            typeRadioGroup.setVisibility(View.GONE);
            BaseNetEntity entity = new BaseNetEntity();
            // The callback receives the views it fills: gift name, quantity label, cash-back
            // layout and input, and the points input.
            entity.sendGetParams(this, null, true, new IntegralSettingDetailCallback(this, GetIntegralSettingBean.class, giftName,quantityLabel,cashBackLayout, cashBackInput, pointsInput), null, ApiUrls.INTEGRAL_SETTING_DETAIL + "?id=" + integralItem.getId());
            confirmBtn.setOnClickListener(new IntegralSaveClickListener(this, integralItem, cashBackLayout, cashBackInput, addCountLayout,pointsInput,typeRadioGroup,quantityLabel,giftName));
        } else {//新增积分兑换选项
            topBarLayout.setTitle("新增积分兑换选项");
            // New saves get giftNameInput, and the gift name field is hidden only in edit mode.
            confirmBtn.setOnClickListener(new IntegralNewSaveClickListener(this, cashBackLayout, cashBackInput, addCountLayout,pointsInput,typeRadioGroup, giftNameInput, giftName));
        }
    }
    
    @Override
    public void initData() {
    }

    /**
     * Setup happens in onCreate, so this stays empty.
     */
    @Override
    public void initView() {
    }
    @Override
    public void onClick(View v) {
    } 
    public void delete(View v) {
        // The dialog is shown before its message is set. IntegralDeleteConfirmListener gets this
        // activity to act on.
        ConfirmDialog dialog = new ConfirmDialog(this,new IntegralDeleteConfirmListener(this), R.style.alertDialog);
        dialog.show();
        dialog.setMessage("确定删除积分兑换选项吗?");
    }
    
}
