/*
 * Creates or edits one staff member. initView reads the "Id" extra: when it is present, loadStaff
 * requests that staff record and the delete button stays; when it is absent, the screen is titled
 * for adding and the delete button is hidden. The confirm, birthday, shop and delete actions each
 * hand this activity to a listener that acts on it. checkFilled rejects text that is blank or
 * still shows the picker prompt.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ConfirmDialog;
import com.selvovan.managesystem.dialog.DatePickerDialog;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.GetStaffBean;
import com.selvovan.managesystem.widget.ShopSelectDialog;
import com.selvovan.managesystem.widget.TopBarLayout;

public class StaffSingleActivity extends BaseActivity {
	RadioGroup statusGroup;
	RadioGroup genderGroup;
	TextView shopView;
	TextView birthdayView;
	EditText accountEdit;
	EditText realNameEdit;
	EditText employeeNumberEdit;
	EditText jobEdit;
	EditText idNumberEdit;
	EditText phoneEdit;
	EditText addressEdit;
	EditText remarkEdit;
	EditText passwordEdit;
	/**
	 * Taken from the "Id" extra; null means a new staff member.
	 */
	String staffId;
	String pendingId;

	private void loadStaff(String staffId) {
		BaseNetEntity baseNetEntity = new BaseNetEntity();
		// The id is appended directly to the query string of the GET request.
		String url = ApiUrls.GET_STAFF + "?id=" + staffId;
		baseNetEntity.sendGetParams(StaffSingleActivity.this, null, true,
				new GetStaffCallback(this,GetStaffBean.class), null, url);
		
	}

	@Override
	public void initData() {
	}

	public boolean checkFilled(TextView view, String tip) {
		String text = view.getText().toString().trim();
		// The text is trimmed first, so "  " fails. Text that still contains the picker prompt
		// "请选择" also fails, and the tip is shown before false is returned.
		if (text.equals("") || text.contains("请选择")) {
			Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_staff_single);
		TopBarLayout topBarLayout = (TopBarLayout) findViewById(R.id.top_tabbar);
		staffId = getIntent().getStringExtra("Id");
		if (staffId != null) {
			loadStaff(staffId);
			topBarLayout.setTitle("员工信息管理");
		} else {
			topBarLayout.setTitle("新增员工");
			// A new staff member cannot be deleted, so the delete button is removed.
			findViewById(R.id.btn_delete).setVisibility(View.GONE);
		}
		TextView rightButton = topBarLayout.getRightButton();
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("确定");
		rightButton.setOnClickListener(new StaffSaveClickListener(this));
		// Fields are bound to the layout ids exactly as written, even where the names differ: for
		// example, shopView is R.id.birthday, birthdayView is R.id.shop, statusGroup is
		// R.id.gender and genderGroup is R.id.status.
		accountEdit = (EditText) findViewById(R.id.name);
		employeeNumberEdit = (EditText) findViewById(R.id.card_number);
		shopView = (TextView) findViewById(R.id.birthday);
		realNameEdit = (EditText) findViewById(R.id.nick);
		passwordEdit = (EditText) findViewById(R.id.mobile);
		jobEdit = (EditText) findViewById(R.id.address);
		idNumberEdit = (EditText) findViewById(R.id.email);
		phoneEdit = (EditText) findViewById(R.id.phone_et);
		statusGroup = (RadioGroup) findViewById(R.id.gender);
		genderGroup = (RadioGroup) findViewById(R.id.status);
		birthdayView = (TextView) findViewById(R.id.shop);
		addressEdit = (EditText) findViewById(R.id.remark);
		remarkEdit = (EditText) findViewById(R.id.commission);
	}

	public void chooseBirthday(View v) {
		new DatePickerDialog("1980-01-1", this, new StaffBirthdayPickerListener(
				this), R.style.Dialog_Fullscreen).show();
	}

	public void chooseShop(View v) {
		// The dialog is titled with the "请选择所属店铺" prompt and starts loading through reload().
		new ShopSelectDialog(this, R.style.customDialog, "请选择所属店铺",
				new StoreSelectListener(this))
				.reload();
	}

	public void delete(View v) {
		ConfirmDialog confirmDialog = new ConfirmDialog(this,
				new DelStaffClickListener(this), R.style.Dialog_Fullscreen);
		// The message is set after show().
		confirmDialog.show();
		confirmDialog.setMessage("确定删除员工吗?");
	}

	@Override
	public void onClick(View v) {
	}
}
