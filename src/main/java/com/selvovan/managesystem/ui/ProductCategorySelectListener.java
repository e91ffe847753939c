/*
 * Applies a product category picked in the editor and offers to create one when the picker is
 * dismissed with no choice. A pick writes the name into the category label and the code into
 * activity.categoryCode; cancel opens a choice dialog whose OK leads to GoodsActivity via
 * NoCategoryDialogListener.
 */
package com.selvovan.managesystem.ui;

import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.dialog.ChoiceDialog;
import com.selvovan.managesystem.net.bean.response.ProductCategoryBean;
import com.selvovan.managesystem.widget.CategoryCallback;

/**
 * 商品类别选择，当返回空结果时询问是否新增商品类别
 */
class ProductCategorySelectListener implements CategoryCallback {
	final GoodsSingleActivity activity;

	ProductCategorySelectListener(GoodsSingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(Object category) {
		// The cast requires the picker to pass ProductCategoryBean.Item objects.
		ProductCategoryBean.Item item = (ProductCategoryBean.Item) category;
		TextView industryLabel = (TextView) activity
				.findViewById(R.id.industrylabel);
		// The colour turns black once a real category is shown.
		industryLabel.setTextColor(activity.getResources().getColor(
				R.color.color_black));
		industryLabel.setText(item.Name);
		// The category code goes into categoryCode, not the display name. Save refuses to continue
		// while categoryCode is null or empty.
		activity.categoryCode = item.Code;
	}

	@Override
	public void onCancel() {
		// Cancel always shows the dialog, and categoryCode keeps its previous value.
		ChoiceDialog dialog0 = new ChoiceDialog(activity,
				new NoCategoryDialogListener(this), R.style.choicesdialog);
		dialog0.show();
		// The message is set after show.
		dialog0.setMessage("暂无商品类别，立即添加？");
	}
}
