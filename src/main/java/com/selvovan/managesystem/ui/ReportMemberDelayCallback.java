/*
 * Loads paged member delay results into ReportMemberDelayActivity. Success, network failure and
 * error message each reach stopLoading. renderDelayList clears dataList only when pageIndex is 1,
 * appends the page's items, and calls refreshList. A null bean or a zero count shows the no-data
 * view. A not-found message shows it only on page 1, so an empty later page keeps the earlier
 * rows.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ReportDelayListBean;

class ReportMemberDelayCallback extends
		AsyncHttpResponseCallback {

	final ReportMemberDelayActivity activity;
	
	ReportMemberDelayCallback(ReportMemberDelayActivity activity, Class clazz) {
		super(clazz);
		this.activity = activity;
	}

	public void renderDelayList(ReportDelayListBean bean) {

		activity.stopLoading();

		if (bean == null) {
			activity.noDataView.setVisibility(View.VISIBLE);
			activity.dataView.setVisibility(View.GONE);
		} else {
			if (bean.getCount() > 0) {
				activity.noDataView.setVisibility(View.GONE);
				activity.dataView.setVisibility(View.VISIBLE);

				String result_code = bean.getResultCode();
				String result_text = bean.getResultDesc();
				// A code other than "0000" leaves dataList untouched and only toasts the
				// description, while the data view stays visible.
				if (result_code.equals("0000")) {

					// 将获得到的数据放入列表中，用于显示
					if (activity.pageIndex == 1) {
						// Only page 1 starts from an empty list. Each later page is appended.
						activity.dataList.clear();
					}
					activity.dataList.addAll(bean.getItem());

					activity.refreshList();
				} else {
					Toast.makeText(activity, result_text, Toast.LENGTH_SHORT).show();
				}
			} else {
				activity.noDataView.setVisibility(View.VISIBLE);
				activity.dataView.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void onFailure(Throwable error) {
		super.onFailure(error);
		activity.stopLoading();
	}

	@Override
	public void onResponeFailure(String message) {

		activity.stopLoading();

		if ("未找到数据未获取到数据".contains(message)) {
			// A not-found message on a later page changes no views, keeping the rows already
			// loaded.
			if (activity.pageIndex == 1) {
				activity.noDataView.setVisibility(View.VISIBLE);
				activity.dataView.setVisibility(View.GONE);
			}
		} else {
			super.onResponeFailure(message);
		}
	}
	
	@Override
	public void onSuccess(Object data) {
		renderDelayList((ReportDelayListBean) data);
	}

}
