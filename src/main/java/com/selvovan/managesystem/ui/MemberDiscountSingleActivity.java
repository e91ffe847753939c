/*
 * Screen to edit or add one member discount. onCreate looks for a "DiscountListItem" extra. With
 * one, it fills in the category and discount, shows the delete button and routes the confirm
 * button to DiscountEditClickListener. Without one, it titles the screen for a new discount and
 * routes the button to DiscountCreateClickListener. Category buttons open goods or member category
 * dialogs, delete asks first through ConfirmDialog, and validateInput checks that the category and
 * new discount are both filled.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.dialog.ConfirmDialog;
import com.selvovan.managesystem.net.bean.response.MemberDiscountListBean;
import com.selvovan.managesystem.widget.CategoryPickDialog;
import com.selvovan.managesystem.widget.MemberCategoryDialog;
import com.selvovan.managesystem.widget.TopBarLayout;

public class MemberDiscountSingleActivity extends BaseActivity {

	private final int goodsCategoryType = 1;
	private final int memberCategoryType = 2;

	TextView categoryNameView;

	String categoryCode;
	String discountValue;
	TextView discountView;
	EditText discountInput;

	/**
	 * Takes a View so the layout can bind it as a click handler; GoodsCategorySelectListener
	 * receives the choice.
	 */
	public void chooseGoodsCategory(View view) {


        new CategoryPickDialog(this , R.style.customDialog ,
                new GoodsCategorySelectListener(this)).show();
	}

	/**
	 * Same pattern as above for member categories; this dialog is started with reload() instead of
	 * show().
	 */
	public void chooseMemberCategory(View view) {

        new MemberCategoryDialog(this , R.style.customDialog ,
                new MemberCategorySelectListener(this)).reload();
	}

	public boolean validateInput() {

		String categoryText = categoryNameView.getText().toString();
		String discountText = discountInput.getText().toString();

		// A blank category name shows a missing-member-type toast and stops the check.
		if (categoryText == null || "".equals(categoryText)) {
			Toast.makeText(MemberDiscountSingleActivity.this, "会员类型不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}

		// The discount is not trimmed, so an input of only spaces passes this check.
		if (discountText == null || "".equals(discountText)) {
			Toast.makeText(MemberDiscountSingleActivity.this, "折扣不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * All setup happens here, which is why initView and initData stay empty.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_discount_detail);

		Button deleteDiscountBtn = (Button) findViewById(R.id.discount_item_delete_btn);

		categoryNameView = (TextView) findViewById(R.id.member_category_name_value);
		discountView = (TextView) findViewById(R.id.member_discount_value);
		discountInput = (EditText) findViewById(R.id.member_discount_new_value);

		TopBarLayout tblLayout = (TopBarLayout) findViewById(R.id.topBar);

		TextView rightBtn = tblLayout.getRightButton();
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setText("确定");

		Intent intent = getIntent();
		MemberDiscountListBean.DiscountListItem item = (MemberDiscountListBean.DiscountListItem) intent
				.getSerializableExtra("DiscountListItem");
		if (item != null) {

			tblLayout.setTitle("会员折扣设置");
			deleteDiscountBtn.setVisibility(View.VISIBLE);

			categoryNameView.setText(item.getMemberCategoryName());
			// Concatenation turns the stored discount into text for editing.
			discountInput.setText(item.getDiscount() + "");

			// The edit listener keeps the original item, so it knows which discount it is
			// changing.
			rightBtn.setOnClickListener(new DiscountEditClickListener(this, item));
		} else {

			tblLayout.setTitle("新增会员折扣");
			rightBtn.setOnClickListener(new DiscountCreateClickListener(this));
		}
	}

	public void delete(View view) {

		// DiscountDeleteListener handles the user's answer; the message is set after show().
		ConfirmDialog dialog = new ConfirmDialog(this, new DiscountDeleteListener(this), R.style.MyDialog);
		dialog.show();
		dialog.setMessage("确定删除会员折扣吗?");
	}

	@Override
	public void initData() {

	}

	@Override
	public void initView() {

	}

	@Override
	public void onClick(View view) {

	}
}
