/*
 * Response handler for the certificate type request of MemberInfoEditActivity. onSuccess passes
 * the reply to handleCertificateTypes. That method appends the types to the caller's item list and
 * builds the name list from it. It then opens a ListDialog whose CertificateTypePickListener holds
 * both lists.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.dialog.ListDialog;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetCertificateTypeBean;
import com.selvovan.managesystem.net.bean.response.GetCertificateTypeBean.IdItem;

import java.util.List;

/**
 * Loads certificate types and opens a picker over them.
 */
class CertificateTypeDialog extends AsyncHttpResponseCallback {
	
	final MemberInfoEditActivity activity;
	/**
	 * These lists are supplied by the caller and filled here. The picker reads both by the same
	 * index.
	 */
	private final List certificateItems;
	private final List certificateNames;

	CertificateTypeDialog(MemberInfoEditActivity activity, Class entiry, List certificateItems,List certificateNames) {
		super(entiry);
		this.activity = activity;
		// The lists are stored by reference, not copied, so the caller sees every item added here.
		this.certificateItems=certificateItems;
		this.certificateNames = certificateNames;
	}

	@Override
	public void onSuccess(Object t) {
		GetCertificateTypeBean bean = (GetCertificateTypeBean) t;
		handleCertificateTypes(bean);
	}

	public void handleCertificateTypes(GetCertificateTypeBean bean) {
		
		// A null bean does nothing: no dialog opens and no toast is shown.
		if (bean != null) {
			String resultCode = bean.getResultCode();
			String desc = bean.getResultDesc();
			if (resultCode.equals("0000")) {
				// Names are built from the whole certificateItems list, in order, so position i in
				// both lists is the same type.
				certificateItems.addAll(bean.getItem());
				// The cast assumes certificateItems holds only IdItem objects; any other element
				// type throws ClassCastException in this loop.
				for (IdItem idItem : (List<IdItem>)certificateItems) {
					certificateNames.add(idItem.getName());
				}
				// The dialog is shown first and then given its items and title.
				ListDialog dialog = new ListDialog(activity, new CertificateTypePickListener(this,certificateNames,certificateItems),R.style.dialog_list);
				dialog.show();
				dialog.setItems(certificateNames);
				dialog.setTitleText("选择证件类型");
			}else{
				// A non-success code only shows the server text, and no picker opens.
				Toast.makeText(activity, desc, Toast.LENGTH_SHORT).show();
			}
		}
	}

}
