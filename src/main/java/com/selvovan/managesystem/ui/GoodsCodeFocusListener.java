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
        String barCode = activity.barCodeInput.getText().toString().trim();
        // Queries only when focus leaves the barcode field and the trimmed text is neither empty
        // nor equal to lastBarCode.
        if (!hasFocus && !"".equals(barCode) && !activity.lastBarCode.equals(barCode)) {
            // 失去焦点时根据条码查询
            activity.queryBarCode(activity.barCodeInput.getText().toString().trim());
        }
    }
}
