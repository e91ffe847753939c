/*
 * Validates the product editor and sends either an update or an add request. The name field and a
 * chosen category are needed before anything is sent. A non-empty productId sends
 * UpdateProductBean to UPDATE_PRODUCT with typed numbers, handled by GoodsUpdateCallback.
 * Otherwise AddProductBean goes to ADD_PRODUCT with raw text, handled by GoodsAddCallback.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.AddProductBean;
import com.selvovan.managesystem.net.bean.request.UpdateProductBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

import java.math.BigDecimal;

/**
 * 商品信息保存，处理点击事件
 */
class GoodsSaveClickListener implements OnClickListener {
    final GoodsSingleActivity activity;

    GoodsSaveClickListener(GoodsSingleActivity activity) {
        this.activity = activity;
    }

    /**
     * Requires a product name and a chosen category code in categoryCode. A
     * non-empty productId means update; otherwise a new product is added.
     */
    @Override
    public void onClick(View view) {// 保存商品信息
        // Continues only when checkNotEmpty returns true for the name field, labelled "商品名称".
        if (activity.checkNotEmpty(activity.productNameInput, "商品名称")) {
            // categoryCode is filled by ProductCategorySelectListener or ProductDetailCallback;
            // until then no request is sent.
            if (activity.categoryCode == null || "".equals(activity.categoryCode)) {
                Toast.makeText(activity, "请选择商品类别", Toast.LENGTH_SHORT).show();
            } else {
                // productId decides the branch, so a product loaded for editing is never added a
                // second time.
                if (activity.productId != null && !"".equals(activity.productId)) {
                    UpdateProductBean bean = new UpdateProductBean();
                    // The product is identified by productId, so the barcode field is not sent on
                    // this path.
                    bean.ID = activity.productId;
                    bean.ProductCategoryCode = activity.categoryCode;
                    bean.ProductName = activity.productNameInput.getText().toString();
                    // The update path parses typed values before sending. Non-numeric text in
                    // typeCode, the price fields or the counter shows a message, and then no
                    // request is sent.
                    try {
                        // typeCode must be an integer in text, as ProductDetailCallback writes it;
                        // a non-numeric value throws here.
                        bean.ProductNatureId = Integer.parseInt(activity.typeCode);
                        // An empty price field also throws NumberFormatException, because new
                        // BigDecimal("") is rejected, so all three prices must be filled in.
                        bean.SalesPrice = new BigDecimal(activity.priceInput.getText().toString());
                        bean.CostPrice = new BigDecimal(activity.costPriceInput.getText().toString());
                        bean.MarketPrice = new BigDecimal(activity.marketPriceInput.getText().toString());
                        // The stock count comes from the counter widget's text and must parse as a
                        // long.
                        bean.ProductStocks = Long.parseLong(activity.quantityCounter.getText());
                    } catch (NumberFormatException e) {
                        // The same message appears when typeCode or the counter fails to parse,
                        // not only a price.
                        Toast.makeText(activity, "价格请输入数字", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The remark field is sent as Vender on both paths.
                    bean.Vender = activity.remarkInput.getText().toString();
                    new BaseNetEntity().sendPostJson(activity, "修改商品中", true,
                            new GoodsUpdateCallback(this, BaseNetBean.class),
                            bean, ApiUrls.UPDATE_PRODUCT);
                } else {
                    // Values go out as text, so empty prices are sent as they are and the server
                    // decides whether they are valid.
                    AddProductBean bean = new AddProductBean();
                    bean.ProductName = activity.productNameInput.getText().toString();
                    bean.ProductCategoryCode = activity.categoryCode;
                    // The add path sends every value as raw text. Only here does barCodeInput go out,
                    // as ProductCode.
                    bean.ProductNatureId = activity.typeCode;
                    bean.SalesPrice = activity.priceInput.getText().toString();
                    bean.CostPrice = activity.costPriceInput.getText().toString();
                    bean.MarketPrice = activity.marketPriceInput.getText().toString();
                    bean.ProductStocks = activity.quantityCounter.getText();
                    // Only the add path sends barCodeInput, as ProductCode.
                    bean.ProductCode = activity.barCodeInput.getText().toString();
                    bean.Vender = activity.remarkInput.getText().toString();
                    // GoodsAddCallback reads activity.fromPage from this listener's activity on
                    // reply.
                    new BaseNetEntity().sendPostJson(activity, "新增商品中", true,
                            new GoodsAddCallback(this, BaseNetBean.class),
                            bean, ApiUrls.ADD_PRODUCT);
                }
            }
        }
    }
}
