/*
 * Fetches member categories for the edit screen and opens a selection dialog. On "0000" it appends
 * the returned items to the shared item list, adds each item's name to the name list in the same
 * order, and shows a ListDialog. The dialog's MemberCategoryClickListener writes the picked entry
 * back to the activity. A null bean is ignored, and other codes toast the description.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.dialog.ListDialog;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean;
import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean.MemberCategoryItem;

import java.util.List;

class MemberCategoryListCallback extends AsyncHttpResponseCallback {

	final MemberInfoEditActivity activity;
	private final List categoryItems;
	private final List categoryNames;

	MemberCategoryListCallback(MemberInfoEditActivity activity, Class entiry, List memberCategoryBeans,List memberCategoryNames) {
		super(entiry);
		this.activity = activity;
		this.categoryItems=memberCategoryBeans;
		this.categoryNames = memberCategoryNames;
	}

	@Override
	public void onSuccess(Object t) {
		GetMemberCategoryBean bean = (GetMemberCategoryBean) t;
		handleCategories(bean);
	}

	public void handleCategories(GetMemberCategoryBean bean) {
		
		if (bean != null) {
			String resultCode = bean.getResultCode();
			String desc = bean.getResultDesc();
			if (resultCode.equals("0000")) {
				categoryItems.addAll(bean.getItem());
				for (MemberCategoryItem categoryItem : (List<MemberCategoryItem>)categoryItems) {
					categoryNames.add(categoryItem.getName());
				}
				// The listener gets both lists, so the position the dialog reports over
				// categoryNames maps back to its MemberCategoryItem.
				ListDialog dialog = new ListDialog(activity, new MemberCategoryClickListener(this,categoryNames,categoryItems),R.style.dialog_list);
				// show() runs before the items and the title are set, the same order used by the
				// certificate dialog.
				dialog.show();
				dialog.setItems(categoryNames);
				dialog.setTitleText("选择会员类型");
			}else{
				Toast.makeText(activity, desc, Toast.LENGTH_SHORT).show();
			}
		}
	}

}
