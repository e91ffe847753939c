/*
 * Shows a form for adding, viewing, editing and deleting one store. initView reads the "Id" extra:
 * if it is absent or empty, the screen is in add mode and the delete button is hidden; otherwise
 * it is in detail mode and the store is loaded with a GET. The save button goes to
 * StoreDetailSaveClickListener, and validateInput, addStore and updateStore are package-visible
 * for that listener. delete opens a ChoiceDialog, and once DeleteConfirmListener confirms,
 * deleteStore posts the id. Each request hands this activity to its callback class.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ChoiceDialog;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.GetStoreBean;
import com.selvovan.managesystem.net.bean.request.StoreAddBean;
import com.selvovan.managesystem.net.bean.request.StoreUpdateBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.StoreDetailBean;
import com.selvovan.managesystem.util.ValidateUtil;
import com.selvovan.managesystem.widget.TopBarLayout;

/**
 * 编辑门店信息页面
 */

public class StoreDetailActivity extends BaseActivity {
	/**
	 * The form fields are assigned in initView, so validateInput, addStore and updateStore must
	 * not run before initView has run.
	 */
	EditText storeNoEdit;
	EditText storeNameEdit;
	EditText contactEdit;
	EditText telEdit;
	EditText addressEdit;
	TextView emailView;
	private Button deleteButton;
	// 门店id
	String storeId;

	@Override
	public void onClick(View v) {
	}

	@Override
	public void initData() {
	}

	/**
	 * 加载门店信息
	 * @param id
	 *            门店ID
	 */
	private void loadStore(String id) {
		BaseNetEntity entity = new BaseNetEntity();

		GetStoreBean param = new GetStoreBean();
		param.Id = id;
		// The id is appended to the STORE_DETAIL URL as an id query parameter, and null is passed
		// for the params argument.
		entity.sendGetParams(this, "正在请求门店详情中，请稍等", true,
				new StoreDetailCallback(this, StoreDetailBean.class), null,
				ApiUrls.STORE_DETAIL + "?id=" + id);
	}

	/**
	 * 检查输入框非空
	 * @param editview
	 *            编辑框
	 * @param text
	 *            显示空错误的文字，如“输入的门店名称不能为空”
	 * @return 是否有错，true，非空检测错误（空），false，非空检查无误
	 */
	private boolean checkNotEmpty(TextView editview, String text) {
		// The return value is inverted: true means the field is empty. Whitespace-only input such
		// as "  " trims to "", so it counts as empty and shows a toast reading the label followed
		// by "不能为空".
		boolean error = false;
		String value = editview.getText().toString();
		if (value == null || "".equals(value.trim())) {
			error = true;
			Toast.makeText(this, text + "不能为空", Toast.LENGTH_SHORT).show();
		}
		return error;
	}

	/**
	 * 检查输入内容合法性
	 * @return 内容是否合法
	 */
	final boolean validateInput() {
		boolean success = false;
		// The do/while(false) block runs exactly once, and each failing check breaks out with
		// success still false. Checks run in order and stop at the first failure, so a blank store
		// name together with a bad phone number shows only the store-name toast.
		do {
			if (checkNotEmpty(storeNoEdit, "门店编号")) {
				break;
			}
			if (checkNotEmpty(storeNameEdit, "门店名称")) {
				break;
			}
			if (checkNotEmpty(contactEdit, "店长姓名")) {
				break;
			}
			if (checkNotEmpty(telEdit, "手机号码")) {
				break;
			}
			if (checkNotEmpty(addressEdit, "门店地址")) {
				break;
			}

			if (!ValidateUtil.isValidPhone(telEdit.getText().toString())) {
				Toast.makeText(this, "你输入的手机号码有误，请重新输入", Toast.LENGTH_SHORT)
						.show();
				break;
			}

			// Email is optional. A blank value skips the format check, and a non-blank value must
			// pass isValidEmail.
			if (!"".equals(emailView.getText().toString().trim())
					&& !ValidateUtil.isValidEmail(emailView.getText().toString())) {
				Toast.makeText(this, "你输入的邮箱地址有误，请重新输入", Toast.LENGTH_SHORT)
						.show();
				break;
			}

			success = true;

		} while (false);

		return success;
	}

	/**
	 * 添加门店
	 */
	final void addStore() {
		// All values are trimmed and no Id is set. This method does not call validateInput itself.
		StoreAddBean addParam = new StoreAddBean();
		addParam.StoreNo = this.storeNoEdit.getText().toString().trim();
		addParam.StoreName = this.storeNameEdit.getText().toString().trim();
		addParam.StoreAddress = this.addressEdit.getText().toString().trim();
		addParam.Contact = this.contactEdit.getText().toString().trim();
		addParam.Tel = this.telEdit.getText().toString().trim();
		addParam.Email = this.emailView.getText().toString().trim();

		BaseNetEntity entity = new BaseNetEntity();
		entity.sendPostJson(this, "正在添加门店中，请稍等", true, new StoreAddCallback(
				this, BaseNetBean.class), addParam, ApiUrls.STORE_ADD);
	}

	/**
	 * 修改门店
	 */
	final void updateStore() {
		// Sends the same trimmed fields as addStore, plus storeId, to the update URL.
		StoreUpdateBean updateParam = new StoreUpdateBean();
		updateParam.Id = this.storeId;
		updateParam.StoreNo = this.storeNoEdit.getText().toString().trim();
		updateParam.StoreName = this.storeNameEdit.getText().toString().trim();
		updateParam.StoreAddress = this.addressEdit.getText().toString()
				.trim();
		updateParam.Tel = this.telEdit.getText().toString().trim();
		updateParam.Contact = this.contactEdit.getText().toString().trim();
		updateParam.Email = this.emailView.getText().toString().trim();

		BaseNetEntity entity = new BaseNetEntity();
		entity.sendPostJson(this, "正在修改门店中，请稍等", true, new StoreEditCallback(
				this, BaseNetBean.class), updateParam, ApiUrls.STORE_UPDATE);
	}

	/**
	 * 删除门店(在删除对话框确认后)
	 */
	public void deleteStore() {
		BaseNetEntity entity = new BaseNetEntity();

		// The only value in the request body is the store id.
		GetStoreBean getParam = new GetStoreBean();
		getParam.Id = this.storeId;

		entity.sendPostJson(this, "正在删除门店中，请稍等", true, new StoreDeleteCallback(
				this, BaseNetBean.class), getParam, ApiUrls.STORE_DELETE);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_store_detail);
		this.storeNoEdit = (EditText) findViewById(R.id.store_no);

		this.storeNameEdit = (EditText) findViewById(R.id.store_name);

		this.contactEdit = (EditText) findViewById(R.id.contact_text);
		this.telEdit = (EditText) findViewById(R.id.contact_tel);
		this.addressEdit = (EditText) findViewById(R.id.store_address);
		this.emailView = (TextView) findViewById(R.id.email_text);

		this.deleteButton = (Button) findViewById(R.id.delete_button);

		// The "Id" extra decides the mode below and supplies the id for update and delete.
		this.storeId = this.getIntent().getStringExtra("Id");

		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar);
		TextView saveButton = topBar.getRightButton();
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("确定");
		if (storeId == null || "".equals(storeId)) {
			topBar.setTitle("新增门店");
			this.deleteButton.setVisibility(View.GONE);
		} else {
			topBar.setTitle("门店详情");
			this.deleteButton.setVisibility(View.VISIBLE);
			// In detail mode the form stays empty until StoreDetailCallback handles the response.
			this.loadStore(storeId);
		}
		// The same listener is attached in both modes; add mode and edit mode differ only in
		// whether storeId is empty.
		saveButton.setOnClickListener(new StoreDetailSaveClickListener(this));
	}

	/**
	 * Takes a View so it can be bound as a click handler. The message is built from the current
	 * trimmed name field, so unsaved edits to the name show up in the message.
	 */
	public void delete(View view) {
		ChoiceDialog dialog = new ChoiceDialog(this,
				new DeleteConfirmListener(this), R.style.Dialog);
		dialog.show();
		// The message is set after show() returns.
		dialog.setMessage("你确定删除“"
				+ this.storeNameEdit.getText().toString().trim()
				+ "”这个门店吗？");
	}
}
