/*
 * Loads certificate types for the card screen and opens a ListDialog with this object as its
 * ListCallback. The item list and the name list are filled in the same order, and the index the
 * user picks is read back from both lists. A null bean is ignored, and a non-"0000" code toasts
 * the server description.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.dialog.ListCallback;
import com.selvovan.managesystem.dialog.ListDialog;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetCertificateTypeBean;
import com.selvovan.managesystem.net.bean.response.GetCertificateTypeBean.IdItem;

import java.util.List;

/**
 * 办卡页面: 获取证件类型并弹出选择框, 选中后写入 tvIdType 和 idType
 */
class CertificateTypeCallback extends AsyncHttpResponseCallback implements ListCallback {

	final RunACardActivity activity;
	private final List certificateItems;
	private final List certificateNames;

	CertificateTypeCallback(RunACardActivity activity, Class class1, List certificateItems, List certificateNames) {
		super(class1);
		this.activity = activity;
		this.certificateItems = certificateItems;
		this.certificateNames = certificateNames;
	}

	@Override
	public void onSuccess(Object response) {
		GetCertificateTypeBean bean = (GetCertificateTypeBean) response;
		if (bean != null) {
			if ("0000".equals(bean.getResultCode())) {
				certificateItems.addAll(bean.getItem());
				// Names are built by walking certificateItems in list order, so
				// certificateNames.get(i) labels certificateItems.get(i).
				for (IdItem item : (List<IdItem>) certificateItems) {
					certificateNames.add(item.getName());
				}
				// show() runs before setItems and setTitleText, so the list and the title are
				// filled in after the dialog is shown.
				ListDialog dialog = new ListDialog(activity, this, R.style.Dialog);
				dialog.show();
				dialog.setItems(certificateNames);
				dialog.setTitleText("选择证件类型");
			} else {
				Toast.makeText(activity, bean.getResultDesc(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onSelect(int index) {
		// index comes from the dialog built over certificateNames, and the same index picks the
		// IdItem whose id goes into idType.
		activity.tvIdType.setText((CharSequence) certificateNames.get(index));
		activity.idType = ((IdItem) certificateItems.get(index)).getId();
	}
}
