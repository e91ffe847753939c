/*
 * Runs the form that creates a member card. initData stores the COMEFROM extra, and initView uses
 * it to choose the title. initView binds every input and starts the custom-field and member-time
 * requests. Clicks on the category, ID-type and date labels open lists or date pickers, whose
 * callbacks write values back into package-visible fields such as categoryId, idType and the date
 * labels. The confirm button runs validateInput, then a ConfirmDialog; submitMember checks the
 * required fields and posts the member to ADD_MEMBER.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ConfirmDialog;
import com.selvovan.managesystem.dialog.DatePickerDialog;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.RunACardSendData;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.GetCertificateTypeBean;
import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean;
import com.selvovan.managesystem.net.bean.response.GetMemberField;
import com.selvovan.managesystem.net.bean.response.GetMemberTime;
import com.selvovan.managesystem.util.IdCardUtil;
import com.selvovan.managesystem.util.Md5Util;
import com.selvovan.managesystem.util.ValidateUtil;

import java.util.ArrayList;

public class RunACardActivity extends BaseActivity {

    /**
     * Compared with the COMEFROM extra in initView; a match gives the "新增会员" title instead of
     * "会员办卡".
     */
    public static String COME_FROM_VIP_FILE = "VIPFILEACTIVITY";
    TextView tvCategory;
    TextView tvBirthday;
    TextView tvStartDate;
    TextView tvEndDate;
    TextView tvIdType;
    TextView tvGender;
    EditText etMemberCard;
    private EditText etCardFee;
    private EditText etMemberName;
    private EditText etPassword;
    private EditText etConfirmPassword;
    private EditText etPhone;
    private EditText etField1;
    private EditText etField2;
    private EditText etField3;
    private EditText etField4;
    private EditText etField5;
    private EditText etField6;
    private EditText etCardBar;
    private EditText etBankDeposit;
    private EditText etIdNumber;
    private EditText etEmail;
    private EditText etRecCardNumber;
    private EditText etAddress;
    private EditText etWorkUnit;
    private EditText etRemark;
    TextView tvField1Label;
    TextView tvField2Label;
    TextView tvField3Label;
    TextView tvField4Label;
    TextView tvField5Label;
    TextView tvField6Label;
    /**
     * Starts empty, and submitMember refuses to send while it is still "", so a category must be
     * picked first. idType starts empty too, and submitMember turns "" into null before sending.
     */
    String categoryId = "";
    String idType = "";
    /**
     * Initial dates handed to the start and end date pickers in onClick; the birthday picker uses
     * its own literal instead.
     */
    String startDefaultDate = "1980-01-1";
    String endDefaultDate = "1980-01-1";
    /**
     * Stays null when the extra is absent; initView checks for null before comparing.
     */
    private String comeFrom;

    /**
     * Checks only optional fields; the required ones are checked in submitMember. It returns false
     * after a toast when an ID-card number is typed but rejected by IdCardUtil, or when a
     * non-empty email is rejected by ValidateUtil. Example: type "身份证" with an empty number
     * passes, and the same type with "abc" fails.
     */
    private boolean validateInput() {
        boolean result = false;
        // This local shadows the idType field and reads the visible label text, not the stored
        // type id.
        String idType = tvIdType.getText().toString();
        String idNumber;
        if (!idType.isEmpty()) {
            // Only the "身份证" type is checked; any other certificate type accepts any number text.
            if (idType.equals("身份证")) {
                idNumber = etIdNumber.getText().toString();

                // The trim length test skips whitespace-only input, so it is treated as not
                // entered rather than rejected.
                if (!(idNumber.isEmpty()) && (idNumber.trim()).length() > 0 && !IdCardUtil.isValidIdCard(idNumber)) {
                    Toast.makeText(this, "请输入正确的身份证号,或者不输入", Toast.LENGTH_SHORT).show();

                    return result;
                }
            }
        }
        // Trimmed first, so blank or space-only email passes.
        String value = etEmail.getText().toString().trim();
        if ((!value.equals("")) && !ValidateUtil.isValidEmail(value)) {
            Toast.makeText(this, "请输入正确的邮箱,或者不输入", Toast.LENGTH_SHORT).show();
            return result;
        }
        result = true;
        return result;
    }

    private void loadMemberCategories() {
        // Fresh lists on every click, handed to MemberCategoryCallback to fill from the response;
        // nothing in this method reads them afterwards.
        final ArrayList<String> ids = new ArrayList<String>();
        final ArrayList<String> names = new ArrayList<String>();
        BaseNetEntity enity = new BaseNetEntity();
        enity.sendGetParams(this, null, false, new MemberCategoryCallback(this, GetMemberCategoryBean.class, ids, names), null, ApiUrls.MEMBER_CATEGORY);
    }

    private void loadCertificateTypes() {
        // Same pattern as loadMemberCategories, for the certificate types behind the ID-type
        // label.
        final ArrayList<String> ids = new ArrayList<String>();
        final ArrayList<String> names = new ArrayList<String>();
        BaseNetEntity enity = new BaseNetEntity();
        enity.sendGetParams(this, null, false, new CertificateTypeCallback(this, GetCertificateTypeBean.class, ids, names), null, ApiUrls.CERTIFICATE_TYPE);
    }

    private void showBirthdayPicker() {
        // Always opens at the literal "1980-01-1", whatever the birthday label currently shows.
        final DatePickerDialog dialog = new DatePickerDialog("1980-01-1",
                this, new RunACardDateListener(this),
                R.style.Dialog_Fullscreen);
        dialog.show();
    }

    /**
     * Reads every input trimmed. Optional fields become null when empty so they are sent as null
     * rather than "". Required fields keep "" and go through an else-if chain: the first missing
     * or bad one shows its toast and nothing is sent. Only when every check passes is the
     * RunACardSendData filled and posted.
     */
    final void submitMember() {
        RunACardSendData data = new RunACardSendData();
        String memberCard = etMemberCard.getText().toString().trim();
        String memberName = etMemberName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String field1 = etField1.getText().toString().trim();
        // The same empty-to-null rule repeats for every optional field below.
        field1 = field1.equals("") ? null : field1;
        String field2 = etField2.getText().toString().trim();
        field2 = field2.equals("") ? null : field2;
        String field3 = etField3.getText().toString().trim();
        field3 = field3.equals("") ? null : field3;
        String field4 = etField4.getText().toString().trim();
        field4 = field4.equals("") ? null : field4;
        String field5 = etField5.getText().toString().trim();
        field5 = field5.equals("") ? null : field5;
        String field6 = etField6.getText().toString().trim();
        field6 = field6.equals("") ? null : field6;
        String memberCardbar = etCardBar.getText().toString().trim();
        memberCardbar = memberCardbar.equals("") ? null : memberCardbar;
        String idNumber;
        // The deposit is required, so unlike its neighbours it is not turned into null.
        String memberBankDeposit = etBankDeposit.getText().toString().trim();
        idNumber = etIdNumber.getText().toString().trim();
        idNumber = idNumber.equals("") ? null : idNumber;
        String memberEmail = etEmail.getText().toString().trim();
        memberEmail = memberEmail.equals("") ? null : memberEmail;
        String recCardNumber = etRecCardNumber.getText().toString().trim();
        recCardNumber = recCardNumber.equals("") ? null : recCardNumber;
        String memberAddress = etAddress.getText().toString().trim();
        memberAddress = memberAddress.equals("") ? null : memberAddress;
        String memberWorkUnit = etWorkUnit.getText().toString().trim();
        memberWorkUnit = memberWorkUnit.equals("") ? null : memberWorkUnit;
        String memberRemark = etRemark.getText().toString().trim();
        memberRemark = memberRemark.equals("") ? null : memberRemark;
        String memberBirthday = tvBirthday.getText().toString().trim();
        String memberCarStartDate = tvStartDate.getText().toString().trim();
        // The start and end labels are tested against the placeholder "请选择" rather than against
        // empty, while the birthday must be non-empty.
        String memberCarEndDate = tvEndDate.getText().toString().trim();

        // This rewrites the field itself, so after one call an empty idType stays null; the null
        // check keeps later calls from throwing.
        if (idType != null && idType.equals("")) {
            idType = null;
        }
        // An empty label sends null, exactly "男" sends "1", and any other non-empty text sends
        // "2". Example: "女" gives "2".
        String gender = "";
        String genderString = tvGender.getText().toString().trim();
        if (genderString.equals("")) {
            gender = null;
        } else {
            gender = genderString.equals("男") ? "1" : "2";
        }
        // Order matters: with card number and name filled but no category chosen, only "请选择会员类别"
        // appears and the later checks are not reached.
        if (memberCard.equals("")) {
            Toast.makeText(this, "请输入会员卡号", Toast.LENGTH_SHORT).show();
        } else if (memberName.equals("")) {
            Toast.makeText(this, "请输入会员姓名", Toast.LENGTH_SHORT).show();
        } else if (categoryId.equals("")) {
            Toast.makeText(this, "请选择会员类别", Toast.LENGTH_SHORT).show();
        } else if (password.equals("")) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (confirmPassword.equals("")) {
            Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
        } else if (phone.equals("")) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (!ValidateUtil.isValidPhone(phone)) {
            Toast.makeText(this, "手机号码位数必须是11位", Toast.LENGTH_SHORT).show();
        } else if (memberBankDeposit.equals("")) {
            Toast.makeText(this, "请输入初始存款", Toast.LENGTH_SHORT).show();
        } else if (memberBirthday.equals("")) {
            Toast.makeText(this, "请选择生日", Toast.LENGTH_SHORT).show();
        } else if (memberCarStartDate.equals("请选择")) {
            Toast.makeText(this, "请选择有效日期", Toast.LENGTH_SHORT).show();
        } else if (memberCarEndDate.equals("请选择")) {
            Toast.makeText(this, "请选择有效日期", Toast.LENGTH_SHORT).show();
        } else {
            data.setMemberCard(memberCard);
            data.setMemberName(memberName);
            data.setMemberCategoryId(categoryId);
            // Both password entries are hashed with Md5Util before they go into the request; the
            // plain text is never put into data.
            data.setPassword(Md5Util.md5(password));
            data.setConfirmPassword(Md5Util.md5(confirmPassword));
            data.setPhone(phone);
            data.setMemberBirthday(memberBirthday);
            data.setMemberCarStartDate(memberCarStartDate);
            data.setMemberCarEndDate(memberCarEndDate);
            data.setFieldName1(field1);
            data.setFieldName2(field2);
            data.setFieldName3(field3);
            data.setFieldName4(field4);
            data.setFieldName5(field5);
            data.setFieldName6(field6);
            data.setMemberCardbar(memberCardbar);
            data.setMemberBankDeposit(memberBankDeposit);
            data.setMemberIdNumber(idNumber);
            data.setMemberEmail(memberEmail);
            data.setRecCardNumber(recCardNumber);
            data.setMemberAddress(memberAddress);
            data.setMemberWorkUnit(memberWorkUnit);
            data.setMemberRemark(memberRemark);
            data.setIdNumbeType(idType);
            data.setMemberGender(gender);
            // The card fee is sent as typed: not trimmed, not nulled, and not checked for
            // presence.
            data.setCardFee(etCardFee.getText().toString());
            BaseNetEntity entity = new BaseNetEntity();
            // Shows the "正在提交" progress text; RunACardResultCallback handles the server's
            // BaseNetBean reply.
            entity.sendPostJson(this, "正在提交", true,
                    new RunACardResultCallback(this, BaseNetBean.class), data, ApiUrls.ADD_MEMBER);
        }
    }

    @Override
    public void initData() {
        // Only stores the extra; initView reads comeFrom, so this has to run before initView.
        Intent intent = getIntent();
        comeFrom = intent.getStringExtra("COMEFROM");
    }

    @Override
    public void initView() {
        setContentView(R.layout.ac_run_card);
        TextView ivRight = (TextView) findViewById(R.id.right_button);
        ivRight.setText("返回");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(this);
        // ivRight is reused for right_text, which becomes the confirm button; both buttons share
        // onClick, which tells them apart by view id.
        ivRight = (TextView) findViewById(R.id.right_text);
        ivRight.setText("确定");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.header_text);
        if (comeFrom != null && comeFrom.equals(COME_FROM_VIP_FILE)) {
            tvTitle.setText("新增会员");
        } else {
            tvTitle.setText("会员办卡");
        }

        etMemberCard = (EditText) findViewById(R.id.et_member_card);
        TextView tvMemberCard = (TextView) findViewById(R.id.tv_member_card);
        ImageView ivMemberCard =(ImageView) findViewById(R.id.iv_member_card);
        // The focus listener gets the card field's label and icon so it can update them when focus
        // changes.
        etMemberCard.setOnFocusChangeListener(new CardNumberFocusListener(this,tvMemberCard,ivMemberCard));
        etMemberName = (EditText) findViewById(R.id.et_member_name);
        etPhone = (EditText) findViewById(R.id.et_member_phone);
        etPassword = (EditText) findViewById(R.id.et_pwd);
        etConfirmPassword = (EditText) findViewById(R.id.et_confrim_pwd);
        etCardFee = (EditText) findViewById(R.id.et_card_fee);

        etField1 = (EditText) findViewById(R.id.et_field1);
        etField2 = (EditText) findViewById(R.id.et_field2);
        etField3 = (EditText) findViewById(R.id.et_field3);
        etField4 = (EditText) findViewById(R.id.et_field4);
        etField5 = (EditText) findViewById(R.id.et_field5);
        etField6 = (EditText) findViewById(R.id.et_field6);
        tvField1Label = (TextView) findViewById(R.id.tv_field1);
        tvField2Label = (TextView) findViewById(R.id.tv_field2);
        tvField3Label = (TextView) findViewById(R.id.tv_field3);
        tvField4Label = (TextView) findViewById(R.id.tv_field4);
        tvField5Label = (TextView) findViewById(R.id.tv_field5);
        tvField6Label = (TextView) findViewById(R.id.tv_field6);

        LinearLayout layoutField1 = (LinearLayout) findViewById(R.id.layout_field1);
        LinearLayout layoutField2 = (LinearLayout) findViewById(R.id.layout_field2);
        LinearLayout layoutField3 = (LinearLayout) findViewById(R.id.layout_field3);
        LinearLayout layoutField4 = (LinearLayout) findViewById(R.id.layout_field4);
        LinearLayout layoutField5 = (LinearLayout) findViewById(R.id.layout_field5);
        LinearLayout layoutField6 = (LinearLayout) findViewById(R.id.layout_field6);
        TextView tvFieldsHeadr = (TextView) findViewById(R.id.fields_header);
        BaseNetEntity fieldEntity = new BaseNetEntity();
        // The header and the six custom-field row layouts go to MemberFieldCallback, which
        // receives them along with the MEMBER_FIELD response.
        fieldEntity.sendGetParams(this, null, true, new MemberFieldCallback(
                this, GetMemberField.class, tvFieldsHeadr, layoutField1,
                layoutField2, layoutField3, layoutField4, layoutField5,
                layoutField6), null, ApiUrls.MEMBER_FIELD);
        etCardBar = (EditText) findViewById(R.id.et_card_bar);
        etBankDeposit = (EditText) findViewById(R.id.et_bank_deposit);
        etIdNumber = (EditText) findViewById(R.id.et_id_dnumber);
        etEmail = (EditText) findViewById(R.id.et_email);

        etRecCardNumber = (EditText) findViewById(R.id.et_rec_card_number);
        etAddress = (EditText) findViewById(R.id.et_address);
        etWorkUnit = (EditText) findViewById(R.id.et_work_unit);
        etRemark = (EditText) findViewById(R.id.et_remark);
        tvCategory = (TextView) findViewById(R.id.tv_category);
        tvBirthday = (TextView) findViewById(R.id.et_birthday);
        tvStartDate = (TextView) findViewById(R.id.et_start_date);
        tvEndDate = (TextView) findViewById(R.id.et_end_date);
        tvIdType = (TextView) findViewById(R.id.tv_member_id_type);
        tvGender = (TextView) findViewById(R.id.tv_member_gender);

        // Gender is chosen through the RadioGroup listener, but submitMember reads the tvGender
        // label text, not the group.
        RadioGroup genderGroup = (RadioGroup) findViewById(R.id.gender_group);
        genderGroup.setOnCheckedChangeListener(new RunACardRadioListener(this));
        tvCategory.setOnClickListener(this);
        tvIdType.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);

        // Member-time settings are requested as the last step of initView;
        // RunACardMemberTimeCallback receives this activity and the GetMemberTime response.
        BaseNetEntity enity = new BaseNetEntity();
        enity.sendGetParams(this, null, false, new RunACardMemberTimeCallback(this,
                GetMemberTime.class), null, ApiUrls.MEMBER_TIME);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_button:
                finish();
                break;
            case R.id.right_text:
                // Only the optional-format checks run here; required fields are checked once the
                // confirm dialog leads to submission.
                if (validateInput()) {
                    final ConfirmDialog dialog = new ConfirmDialog(RunACardActivity.this,
                            new RunACardRefreshListener(this), R.style.Dialog_Fullscreen);
                    dialog.show();
                    // The message is set after show(), on the dialog that is already showing.
                    dialog.setMessage("确定创建会员吗?");
                }
                break;
            case R.id.tv_category:
                loadMemberCategories();
                break;
            case R.id.et_birthday:
                showBirthdayPicker();
                break;
            case R.id.et_start_date:
                // Each open uses the current startDefaultDate or endDefaultDate as the initial
                // date, so updating those fields changes where the picker starts.
                final DatePickerDialog startDateDialog = new DatePickerDialog(startDefaultDate,
                        RunACardActivity.this, new RunACardStartDateListener(RunACardActivity.this),
                        R.style.Dialog_Fullscreen);
                startDateDialog.show();
                break;
            case R.id.et_end_date:
                final DatePickerDialog endDateDialog = new DatePickerDialog(
                        endDefaultDate, RunACardActivity.this,
                        new RunACardEndDateListener(RunACardActivity.this),
                        R.style.Dialog_Fullscreen);
                endDateDialog.show();
                break;
            case R.id.tv_member_id_type:
                loadCertificateTypes();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
