/*
 * Creates or edits one member category. onCreate reads the "function" and "id" extras and binds
 * the form fields. In add mode it hides the delete button and category label and shows the nav
 * bar. Otherwise it shows the delete button, hides the nav bar and fetches the category by id. The
 * save button gets a different listener in each mode. validateInput and isAllZero require the
 * amount and points rates to be either both all-zero or both not. initView and initData do
 * nothing; all setup runs in onCreate.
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
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ConfirmDialog;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.ModifyMemberCategoryBean;
import com.selvovan.managesystem.net.bean.response.GetMemberTyepDetailBean;
import com.selvovan.managesystem.widget.TopBarLayout;

import java.util.regex.Pattern;

/**
 * Screen for one member category. The int extra "function" picks the mode: MODE_ADD sets up
 * adding, and any other value loads an existing category for editing.
 */
public class MemberSingleActivity extends BaseActivity {

	/**
	 * Compared with the "function" extra; only this value picks the add setup, so MODE_EDIT, 0 or
	 * any other value opens the edit setup.
	 */
	private final int MODE_ADD = 1;
	private final int MODE_EDIT = 2;
	ModifyMemberCategoryBean requestBean = new ModifyMemberCategoryBean();
	EditText discountInput;
	EditText requireIntegralInput;
	EditText nameInput;
	EditText requireAmountInput;
	EditText pointsInput;
	EditText amountInput;
	TextView categoryNameText;

	@Override
	public void initView() {

	}

	@Override
	public void initData() {
	}

	/**
	 * Checks run in order and stop at the first failure, each showing a toast: empty amount rate,
	 * then empty points rate, then a zero mismatch. Example: amount "0" with points "5" gives true
	 * and false from isAllZero, so it is rejected, while "00" with "0" passes. "0.0" is not
	 * all-zero here, so "0.0" with "0" is rejected.
	 */
	final boolean validateInput() {
		boolean ret = false;
		String pointsRate = pointsInput.getText().toString().trim();
		String amountRate = amountInput.getText().toString().trim();
		if ("".equals(amountRate)) {
			Toast.makeText(this, getString(R.string.validate_amount_rate),
					Toast.LENGTH_SHORT).show();
		} else if ("".equals(pointsRate)) {
			Toast.makeText(this, getString(R.string.validate_points_rate),
					Toast.LENGTH_SHORT).show();
		} else if ((isAllZero(amountRate) && !isAllZero(pointsRate))
				|| (!isAllZero(amountRate) && isAllZero(pointsRate))) {
			Toast.makeText(this,
					"积分比例二者同时为0，或者同时不为0",
					Toast.LENGTH_SHORT).show();
		} else {
			ret = true;
		}
		return ret;
	}

	/**
	 * True only for one or more '0' characters, such as "0" or "000"; "0.00" and " 0" do not
	 * match.
	 */
	public boolean isAllZero(String input) {
		return Pattern.matches("^0+$", input);

	}

	/**
	 * Pattern.matches needs the whole trimmed input to match one alternative, so the anchors
	 * change nothing. Example: "0.5", "9.5", "10" and "10.00" match, while "0.05", "10.5" and "0"
	 * do not.
	 */
	public boolean isValidRatio(String input) {
		return Pattern.matches(
				"^(0\\.[1-9])|([1-9](\\.[0-9])?)|10|10\\.(0)*$", input.trim());
	}

	public void delete(View v) {
		ConfirmDialog dialog = new ConfirmDialog(this,
				new MemberCategoryDeleteListener(this), R.style.MyDialog);
		dialog.show();
		dialog.setMessage("确定删除会员类别吗?");
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_single);

		Intent fromIntent = getIntent();
		// A missing "function" extra yields 0, which falls into the edit branch.
		int mode = fromIntent.getIntExtra("function", 0);
		Button deleteBtn = (Button) findViewById(R.id.btn_delete);
		categoryNameText = (TextView) findViewById(R.id.member_category_enabled);
		View topBar = findViewById(R.id.nav_bar);
		// nameInput is bound to member_category_discount, and discountInput below to
		// member_category_name.
		nameInput = (EditText) this
				.findViewById(R.id.member_category_discount);

		this.discountInput = (EditText) this.findViewById(R.id.member_category_name);
		pointsInput = (EditText) this
				.findViewById(R.id.member_category_points);
		amountInput = (EditText) findViewById(R.id.member_category_ratio);
		requireAmountInput = (EditText) this
				.findViewById(R.id.member_category_remark);
		requireIntegralInput = (EditText) this.findViewById(R.id.member_category_note);

		pointsInput.setOnFocusChangeListener(new MemberSingleFocusListener(
				this));
		amountInput.setOnFocusChangeListener(new MemberSingleFocusListener(
				this));
		String id = getIntent().getStringExtra("id");
		TopBarLayout topBarLayout = (TopBarLayout) findViewById(R.id.top_bar_layout);
		topBarLayout.setTitle("会员类别");
		TextView saveBtn = topBarLayout.getRightButton();
		saveBtn.setVisibility(View.VISIBLE);
		saveBtn.setText("确定");
		String from = fromIntent.getStringExtra("from");
		TextView backBtn = topBarLayout.getLeftButton();
		backBtn.setOnClickListener(new MemberSingleBackClickListener(this, from));
		if (mode == MODE_ADD) {
			deleteBtn.setVisibility(View.GONE);
			categoryNameText.setVisibility(View.GONE);
			topBar.setVisibility(View.VISIBLE);

			saveBtn.setOnClickListener(new MemberCategoryAddClickListener(this));
		} else {
			deleteBtn.setVisibility(View.VISIBLE);
			categoryNameText.setVisibility(View.VISIBLE);
			topBar.setVisibility(View.GONE);
			loadCategoryDetail(id);
			saveBtn.setOnClickListener(new MemberCategoryEditClickListener(this));
		}

	}

	public void loadCategoryDetail(String id) {
		// The id is appended to the query string as is; a missing "id" extra concatenates as the
		// text "null".
		String url = ApiUrls.memberCategoryDetailUrl + "?id=" + id;
		new BaseNetEntity().sendGetParams(this, "正在获取会员类别详情",true, new MemberTypeDetailResponseCallback(
				this, GetMemberTyepDetailBean.class), null, url);
	}
}
