/*
 * Shows one member's record, lets the user edit and resubmit it, and offers deletion. initData
 * takes the member passed in the intent and keeps its id. loadMemberInfo reads that id, so
 * initData must have set it before initView runs. initView binds the views and issues three GET
 * requests: the member record, the validity time and the custom field labels. Category and
 * certificate-type options are fetched each time their view is clicked. The confirm button runs
 * validateInput, then opens a confirm dialog. submit reads memberCategoryId and idNumberType,
 * which this class only assigns to turn an empty string into null.
 */
package com.selvovan.managesystem.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ConfirmDialog;
import com.selvovan.managesystem.dialog.DatePickerDialog;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.MemberInfoEditSendData;
import com.selvovan.managesystem.net.bean.request.MemberInfoSendData;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.GetCertificateTypeBean;
import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean;
import com.selvovan.managesystem.net.bean.response.GetMemberField;
import com.selvovan.managesystem.net.bean.response.GetMemberTime;
import com.selvovan.managesystem.net.bean.response.MemberInfoBean;
import com.selvovan.managesystem.net.bean.response.MemberListBean.MemberListItem;
import com.selvovan.managesystem.util.IdCardUtil;
import com.selvovan.managesystem.util.ValidateUtil;

import java.util.ArrayList;

// 修改会员信息
public class MemberInfoEditActivity extends BaseActivity {
	private MemberListItem memberItem;
	/**
	 * Id of the member being edited, sent as ID by submit and as the id query parameter by
	 * loadMemberInfo; it stays null when the intent carries no member.
	 */
	String memberId;

	TextView memberCardNumber, categoryButton, certTypeView, genderView;
	EditText memberName, phone, memberCardBar, idNumber, email, recCardNumber,
			address, workUnit, remark;
	TextView birthdayView, startDateView, endDateView, genderLabel;
	TextView bankDepositView; // 初始存款
	private RadioGroup genderGroup;
	RadioButton maleButton, femaleButton;

	/**
	 * Initial dates handed to the start-date and end-date pickers in onClick.
	 */
	String startDate, endDate;

	TextView customFieldLabel1, customFieldLabel2, customFieldLabel3,
			customFieldLabel4, customFieldLabel5, customFieldLabel6;
	EditText customField1, customField2, customField3, customField4,
			customField5, customField6;

	/**
	 * submit requires this to be non-empty; an empty string is turned into null there and blocks
	 * submission with a toast.
	 */
	String memberCategoryId; // 会员类别
	/**
	 * Optional; submit turns an empty string into null before sending it.
	 */
	String idNumberType; // 证件类型
	
	/**
	 * Returns true only when both optional checks pass. If the certificate type label reads 身份证
	 * and the id number is not blank, IdCardUtil must accept it. A non-empty trimmed email must
	 * pass ValidateUtil. Each failure shows its own toast and returns false.
	 */
	private boolean validateInput(){
		boolean validateOk=false;
		String idTypeString=certTypeView.getText().toString();
		// The check keys off the displayed label text, not idNumberType, so it depends on what the
		// label currently shows.
		if (!idTypeString.isEmpty()) {
			if (idTypeString.equals("身份证")) {
				String idNumber_str=idNumber.getText().toString();
				// Blank input skips the check, e.g. "   " trims to empty; otherwise the untrimmed
				// text is passed to isValidIdCard, spaces included.
				if (!idNumber_str.isEmpty()&&idNumber_str.trim().length()>0){
					if (!IdCardUtil.isValidIdCard(idNumber_str)) {
						Toast.makeText(MemberInfoEditActivity.this, "请输入正确的身份证号,或者不输入",
								Toast.LENGTH_SHORT).show();
						return validateOk;
					}
				}
			}
		}
		String memberEmail = email.getText().toString().trim();
		// An empty email passes; a non-empty invalid one leaves validateOk false after the toast.
		if (!(memberEmail.equals(""))&& !ValidateUtil.isValidEmail(memberEmail)) {
			Toast.makeText(MemberInfoEditActivity.this, "请输入正确的邮箱,或者不输入",
					Toast.LENGTH_SHORT).show();
		}else{
			validateOk=true;
		}
		return validateOk;
	}
	
	/**
	 * Runs on every click of the category view, building fresh lists for each request so nothing
	 * from an earlier fetch is reused here.
	 */
	private void loadMemberCategories() {
		ArrayList listItems = new ArrayList();
		ArrayList ids = new ArrayList();
		BaseNetEntity request = new BaseNetEntity();
		request.sendGetParams(MemberInfoEditActivity.this, "正在获取会员类型", true,
				new MemberCategoryListCallback(MemberInfoEditActivity.this,
						GetMemberCategoryBean.class, listItems, ids),
				null, ApiUrls.MEMBER_CATEGORY_OPTIONS_URL);
	}

	/**
	 * Same pattern as loadMemberCategories, with a CertificateTypeDialog as the callback.
	 */
	private void loadCertificateTypes() {
		ArrayList listItems = new ArrayList();
		ArrayList ids = new ArrayList();
		BaseNetEntity request = new BaseNetEntity();
		request.sendGetParams(MemberInfoEditActivity.this, "正在获取证件类型", true,
				new CertificateTypeDialog(MemberInfoEditActivity.this,
						GetCertificateTypeBean.class, listItems, ids),
				null, ApiUrls.CERTIFICATE_TYPE_URL);
	}

	private void showBirthdayPicker() { // 弹出生日选择
		// The picker opens on whatever the birthday view currently shows.
		String birthday_date = birthdayView.getText().toString();
		DatePickerDialog datePickerDialog = new DatePickerDialog(
				birthday_date, MemberInfoEditActivity.this,
				new DatePickedListener(MemberInfoEditActivity.this),
				R.style.selectdialog);
		datePickerDialog.show();
	}

	@Override
	public void initData() {
		// The extra key "MENBER_INFO" must match, spelling included, the key the starting screen
		// used.
		memberItem = (MemberListItem) getIntent().getSerializableExtra(
				"MENBER_INFO");
		// Without a member, memberId stays null and the info URL is built with the literal text
		// id=null, because Java string concatenation prints null that way.
		if (memberItem != null) {
			memberId = memberItem.getId();

		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_member_info_edit);

		TextView backButton = (TextView) findViewById(R.id.button_back);
		backButton.setText("返回");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		TextView nextStepButton = (TextView) findViewById(R.id.button_next);
		nextStepButton.setText("确定");
		nextStepButton.setVisibility(View.VISIBLE);
		nextStepButton.setOnClickListener(this);

		TextView titleText = (TextView) findViewById(R.id.textview_title);
		titleText.setText("会员档案");

		// The card number is a TextView, not an EditText, so it is shown from the loaded record
		// rather than typed.
		memberCardNumber = (TextView) findViewById(R.id.textview_member_no); // 会员卡号
		memberName = (EditText) findViewById(R.id.editText_name); // 姓名
		phone = (EditText) findViewById(R.id.editText_phone); // 手机号码
		memberCardBar = (EditText) findViewById(R.id.editText_barcode); // 条码编号

		genderLabel = (TextView) findViewById(R.id.textview_gender); // 性别 标签
		bankDepositView = (TextView) findViewById(R.id.textview_bank_deposit); // 初始存款

		idNumber = (EditText) findViewById(R.id.editText_cardNumber); // 证件号
																		
		email = (EditText) findViewById(R.id.editText_email); // 邮箱
		recCardNumber = (EditText) findViewById(R.id.editText_recommender); // 推荐卡号
		address = (EditText) findViewById(R.id.editText_address); // 地址
		workUnit = (EditText) findViewById(R.id.editText_workUnit); // 工作单位
		remark = (EditText) findViewById(R.id.editText_remark); // 备注

		categoryButton = (TextView) findViewById(R.id.button_select_category); // 会员类型
		birthdayView = (TextView) findViewById(R.id.button_pick_birthday); // 生日
		startDateView = (TextView) findViewById(R.id.button_pick_start_date); // 开卡时间
		endDateView = (TextView) findViewById(R.id.button_pick_end_date); // 有效期
		certTypeView = (TextView) findViewById(R.id.button_select_cerificate_type); // 证件类型
		genderView = (TextView) findViewById(R.id.button_select_gender); // 性别
		maleButton = (RadioButton) findViewById(R.id.radio_male); // 男
		femaleButton = (RadioButton) findViewById(R.id.radio_female); // 女
		genderGroup = (RadioGroup) findViewById(R.id.radioGroup1);

		genderGroup.setOnCheckedChangeListener(new GenderCheckedListener(
				MemberInfoEditActivity.this));
		
		categoryButton.setOnClickListener(this);
		certTypeView.setOnClickListener(this);
		birthdayView.setOnClickListener(this);
		// The delete button gets its listener here but no field, since onClick only needs its id.
		findViewById(R.id.button_delete).setOnClickListener(this);

		// Issued before the custom field views below are looked up.
		loadMemberInfo();

		// Loads the validity time, with GetMemberTime as the reply type.
		BaseNetEntity request1 = new BaseNetEntity();
		request1.sendGetParams(MemberInfoEditActivity.this, "正在获取有效期时间", true,
				new MemberTimeCallback(MemberInfoEditActivity.this,
						GetMemberTime.class), null, ApiUrls.MEMBER_TIME_URL);

		customField1 = (EditText) findViewById(R.id.editText_customField1);
		customField2 = (EditText) findViewById(R.id.editText_customField2);
		customField3 = (EditText) findViewById(R.id.editText_customField3);
		customField4 = (EditText) findViewById(R.id.editText_customField4);
		customField5 = (EditText) findViewById(R.id.editText_customField5);
		customField6 = (EditText) findViewById(R.id.editText_customField6);

		customFieldLabel1 = (TextView) findViewById(R.id.textview_customField1);
		customFieldLabel2 = (TextView) findViewById(R.id.textview_customField2);
		customFieldLabel3 = (TextView) findViewById(R.id.textview_customField3);
		customFieldLabel4 = (TextView) findViewById(R.id.textview_customField4);
		customFieldLabel5 = (TextView) findViewById(R.id.textview_customField5);
		customFieldLabel6 = (TextView) findViewById(R.id.textview_customField6);

		// The six panels and the name label go to CustomFieldLabelCallback along with the
		// field-label reply.
		LinearLayout customLayout1 = (LinearLayout) findViewById(R.id.customField1Panel);
		LinearLayout customLayout2 = (LinearLayout) findViewById(R.id.customField2Panel);
		LinearLayout customLayout3 = (LinearLayout) findViewById(R.id.customField3Panel);
		LinearLayout customLayout4 = (LinearLayout) findViewById(R.id.customField4Panel);
		LinearLayout customLayout5 = (LinearLayout) findViewById(R.id.customField5Panel);
		LinearLayout customLayout6 = (LinearLayout) findViewById(R.id.customField6Panel);

		TextView nameTextView = (TextView) findViewById(R.id.textview_name);
		BaseNetEntity request2 = new BaseNetEntity();
		// No progress message is passed for this request.
		request2.sendGetParams(MemberInfoEditActivity.this, null, true,
				new CustomFieldLabelCallback(MemberInfoEditActivity.this,
						GetMemberField.class, nameTextView, customLayout1,
						customLayout2, customLayout3, customLayout4,
						customLayout5, customLayout6), null,
				ApiUrls.MEMBER_FIELD_URL);
	}

	@Override
	public void onClick(View v) {
		// Each case maps one view id to its action; ids not listed fall through the switch and do
		// nothing.
		switch (v.getId()) {
		case R.id.button_pick_start_date:
			DatePickerDialog startdatePickerDialog = new DatePickerDialog(
					startDate, MemberInfoEditActivity.this,
					new StartDateSetListener(MemberInfoEditActivity.this),
					R.style.selectdialog);
			startdatePickerDialog.show();
			break;
		case R.id.button_pick_end_date:
			DatePickerDialog endDatePickerDialog = new DatePickerDialog(
					endDate, MemberInfoEditActivity.this,
					new EndDateSetListener(MemberInfoEditActivity.this),
					R.style.selectdialog);
			endDatePickerDialog.show();
			break;
		case R.id.button_pick_birthday:
			showBirthdayPicker();
			break;
		case R.id.button_select_category: // 选择会员类型
			loadMemberCategories();
			break;
		case R.id.button_select_cerificate_type: // 选择证件类型
			loadCertificateTypes();
			break;
		case R.id.button_delete:
			confirmDelete();
			break;
		case R.id.button_back:
			finish();
			break;
		case R.id.button_next:
			// The confirm dialog opens only after validateInput passes. The actual submit happens
			// through SubmitConfirmListener.
			if (validateInput()) {
				// The listener receives the activity, which gives it access to submit.
				ConfirmDialog confirmdDialog = new ConfirmDialog(
						MemberInfoEditActivity.this,
						new SubmitConfirmListener(MemberInfoEditActivity.this),
						R.style.selectdialog);
				confirmdDialog.show();
				confirmdDialog.setMessage("确定修改会员信息吗");
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Adds nothing to the base behaviour; the layout is set in initView.
		super.onCreate(savedInstanceState);
	}

	/**
	 * Reads every input and turns empty optional text into null. It then checks the required
	 * fields in order: card number, name, category, phone, birthday. The first missing one stops
	 * it with a toast. Only then does it fill MemberInfoEditSendData and POST it as JSON to
	 * MEMBER_EDIT_URL. It has package access so other classes in the package can call it.
	 */
	final void submit() {
		MemberInfoEditSendData sendData = new MemberInfoEditSendData();
		String memberCardNumber_str = memberCardNumber.getText().toString()
				.trim();
		String memberName_str = memberName.getText().toString().trim();
		String memberPhone = phone.getText().toString().trim();

		String memberCardBar_str = memberCardBar.getText().toString().trim();
		// Optional fields are sent as null, not as "", when left empty.
		memberCardBar_str = memberCardBar_str.equals("") ? null
				: memberCardBar_str;
		String idNumberString = idNumber.getText().toString().trim();
		idNumberString = idNumberString.equals("") ? null : idNumberString;
		String emailString = email.getText().toString().trim();
		emailString = emailString.equals("") ? null : emailString;
		String recCardString = recCardNumber.getText().toString().trim();
		recCardString = recCardString.equals("") ? null : recCardString;
		String addressString = address.getText().toString().trim();
		addressString = addressString.equals("") ? null : addressString;
		String workString = workUnit.getText().toString().trim();
		workString = workString.equals("") ? null : workString;
		String remarkString = remark.getText().toString().trim();
		remarkString = remarkString.equals("") ? null : remarkString;

		// Trimmed but not turned into null, because the birthday check below rejects an empty
		// value.
		String memberBirthday = birthdayView.getText().toString().trim();
		// These fields are normalised in place, so the change persists even if a later check stops
		// the submit.
		memberCategoryId = memberCategoryId == null || memberCategoryId.equals("") ? null
				: memberCategoryId;
		idNumberType = idNumberType == null || idNumberType.equals("") ? null
				: idNumberType;
		// Gender is taken from the genderView text, not read straight from the radio buttons.
		String genderString = genderView.getText().toString().trim();
		genderString = genderString.equals("") ? null : genderString;

		// 自定义字段
		String customFieldString1 = customField1.getText().toString().trim();
		customFieldString1 = customFieldString1.equals("") ? null
				: customFieldString1;

		String customFieldString2 = customField2.getText().toString().trim();
		customFieldString2 = customFieldString2.equals("") ? null
				: customFieldString2;

		String customFieldString3 = customField3.getText().toString().trim();
		customFieldString3 = customFieldString3.equals("") ? null
				: customFieldString3;

		String customFieldString4 = customField4.getText().toString().trim();
		customFieldString4 = customFieldString4.equals("") ? null
				: customFieldString4;

		String customFieldString5 = customField5.getText().toString().trim();
		customFieldString5 = customFieldString5.equals("") ? null
				: customFieldString5;

		String customFieldString6 = customField6.getText().toString().trim();
		customFieldString6 = customFieldString6.equals("") ? null
				: customFieldString6;

		// For example, card number filled but name blank shows "请输入会员姓名" and nothing is sent.
		if (memberCardNumber_str.equals("")) {
			Toast.makeText(MemberInfoEditActivity.this, "请输入会员卡号",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (memberName_str.equals("")) {
			Toast.makeText(MemberInfoEditActivity.this, "请输入会员姓名",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (memberCategoryId == null || memberCategoryId.equals("")) {
			Toast.makeText(MemberInfoEditActivity.this, "请选择会员类别",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (memberPhone.equals("")) {
			Toast.makeText(MemberInfoEditActivity.this, "请输入手机号码",
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (memberBirthday.equals("")) {
			Toast.makeText(MemberInfoEditActivity.this, "请选择生日",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// memberId is null here if the intent carried no member.
		sendData.setID(memberId);
		sendData.setMemberCard(memberCardNumber_str);
		sendData.setMemberName(memberName_str);
		sendData.setMemberCategoryId(memberCategoryId);
		sendData.setPhone(memberPhone);
		sendData.setMemberBirthday(memberBirthday);
		sendData.setFieldName1(customFieldString1);
		sendData.setFieldName2(customFieldString2);
		sendData.setFieldName3(customFieldString3);
		sendData.setFieldName4(customFieldString4);
		sendData.setFieldName5(customFieldString5);
		sendData.setFieldName6(customFieldString6);

		sendData.setMemberCardbar(memberCardBar_str);
		sendData.setMemberIdNumber(idNumberString);
		sendData.setMemberEmail(emailString);
		sendData.setRecCardNumber(recCardString);
		sendData.setMemberAddress(addressString);
		sendData.setMemberWorkUnit(workString);
		sendData.setMemberRemark(remarkString);
		sendData.setIdNumbeType(idNumberType);
		sendData.setMemberGender(genderString);

		BaseNetEntity request = new BaseNetEntity();
		request.sendPostJson(MemberInfoEditActivity.this, "正在提交", true,
				new MemberSubmitCallback(MemberInfoEditActivity.this,
						BaseNetBean.class), sendData, ApiUrls.MEMBER_EDIT_URL);
	}

	/**
	 * The id and isShowLoss=true travel in the query string, and MemberInfoLoadCallback gets the
	 * MemberInfoBean reply.
	 */
	private void loadMemberInfo() {
		MemberInfoSendData sendData = new MemberInfoSendData();
		sendData.ID = memberId;

		BaseNetEntity request = new BaseNetEntity();
		request.sendGetParams(
				MemberInfoEditActivity.this,
				null,
				true,
				new MemberInfoLoadCallback(MemberInfoEditActivity.this,
						MemberInfoBean.class),
				null,
				ApiUrls.MEMBER_INFO_URL + "?id=" + memberId
						+ "&isShowLoss=true");
	}

	/**
	 * Deletion always goes through a confirm dialog. MemberDeleteListener receives the user's
	 * answer.
	 */
	private void confirmDelete() {
		ConfirmDialog confirmdDialog = new ConfirmDialog(
				MemberInfoEditActivity.this, new MemberDeleteListener(
						MemberInfoEditActivity.this), R.style.selectdialog);
		// The message is set after show(), the same order used for the submit dialog.
		confirmdDialog.show();
		confirmdDialog.setMessage("确定删除会员吗?");
	}
}
