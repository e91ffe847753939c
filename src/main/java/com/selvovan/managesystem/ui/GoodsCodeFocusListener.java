package com.selvovan.managesystem.ui;

import android.view.View;
import android.view.View.OnFocusChangeListener;

/**
 * 商品条码输入框监听焦点变化
 */
class GoodsCodeFocusListener implements OnFocusChangeListener {
    final GoodsSingleActivity activity;

    GoodsCodeFocusListener(GoodsSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        String barCode = activity.nameInput.getText().toString().trim();
        // Queries only when focus leaves the barcode field and the trimmed text is neither empty
        // nor equal to emptyText.
        if (!hasFocus && !"".equals(barCode) && !activity.emptyText.equals(barCode)) {
            // 失去焦点时根据条码查询
            activity.queryBarCode(activity.nameInput.getText().toString().trim());
        }
    }
}
