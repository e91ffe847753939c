/*
 * Applies a certificate-type choice from a list dialog to the owning activity. The name at the
 * chosen index becomes the label text, and the matching IdItem's id becomes idNumberType.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.dialog.ListCallback;
import com.selvovan.managesystem.net.bean.response.GetCertificateTypeBean;

import java.util.List;

class CertificateTypePickListener implements ListCallback {

	final CertificateTypeDialog owner;
	/**
	 * Both lists are read with the same index, so they must stay aligned and of equal length.
	 */
	private final List certificateNames;
	private final List certificateIds;

	CertificateTypePickListener(CertificateTypeDialog owner, List certificateNames, List certificateIds) {
		this.owner = owner;
		this.certificateNames = certificateNames;
		this.certificateIds = certificateIds;
	}

	@Override
	public void onSelect(int index) {
		this.owner.activity.certTypeView.setText((CharSequence) this.certificateNames.get(index));
		this.owner.activity.idNumberType = ((GetCertificateTypeBean.IdItem) this.certificateIds.get(index)).getId();
	}
}
