/*
 * Handles the member-category reply for the card-issuing screen. On success it appends to the two
 * lists owned by the caller and opens a pick dialog over them; a not-found failure offers to add a
 * category instead. The lists are never cleared here, so the caller decides what they hold
 * beforehand, and MemberCategoryPickListener later reads both at the same index.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.dialog.ChoiceDialog;
import com.selvovan.managesystem.dialog.ListDialog;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean;
import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean.MemberCategoryItem;

import java.util.List;

class MemberCategoryCallback extends AsyncHttpResponseCallback {

	private final List categoryNames;
	private final List categoryItems;
	final RunACardActivity activity;

	MemberCategoryCallback(RunACardActivity activity,Class class1, List categoryItems,
			List categoryNames) {
		super(class1);
		this.activity=activity;
		this.categoryItems=categoryItems;
		this.categoryNames=categoryNames;
	}

	public void showMemberCategories(GetMemberCategoryBean response) {
		// A null response does nothing at all.
		if (response != null) {
			String resultCode = response.getResultCode();
			String resultDesc = response.getResultDesc();
			if (resultCode.equals("0000")) {
				categoryItems.addAll(response.getItem());
				// Names are read from every entry of categoryItems after the append, so position i
				// in categoryNames holds the name of categoryItems[i].
				for (MemberCategoryItem item : (List<MemberCategoryItem>) categoryItems) {
					categoryNames.add(item.getName());
				}
				ListDialog dialog = new ListDialog(activity,
						new MemberCategoryPickListener(this,categoryNames,
								categoryItems), R.style.Dialog);
				dialog.show();
				dialog.setItems(categoryNames);
				dialog.setTitleText("选择会员类型");
			} else {
				// Any code other than "0000" only shows the server's description.
				Toast.makeText(activity, resultDesc, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	public void onResponeFailure(String content) {
		// Only the exact text "未找到数据" opens the add-category prompt; any other failure text is
		// dropped here, without the base handling.
		if ("未找到数据".equals(content)) {
			ChoiceDialog choiceDialog = new ChoiceDialog(activity,
					new MemberCategoryAddListener(this), R.style.Dialog);
			choiceDialog.show();
			choiceDialog.setMessage("暂无会员类别，立即添加？");
		}
	}

	public void onSuccess(Object response) {
		showMemberCategories((GetMemberCategoryBean) response);
	}
}
