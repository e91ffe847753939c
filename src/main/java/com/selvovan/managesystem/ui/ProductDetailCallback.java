/*
 * Loads an existing product's details into the editor. It reads every field from the reply item,
 * writes them into the editor's inputs and labels, and stores the nature id and category code the
 * save path sends back. It ends by adjusting the views for the product's nature, as a fresh nature
 * pick does.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ProductDetailBean;

import java.math.BigDecimal;

/**
 * 网络请求回调，处理商品详情查询结果
 */
class ProductDetailCallback extends AsyncHttpResponseCallback {
    final GoodsSingleActivity activity;

    ProductDetailCallback(GoodsSingleActivity activity, Class<?> svrRespBeanType) {
        super(svrRespBeanType);
        this.activity = activity;
    }

    /**
     * Fills the editor for an existing product. It also sets typeCode and categoryCode, which
     * GoodsSaveClickListener sends on save.
     */
    public void fillProductDetail(ProductDetailBean bean) {
        // The item must not be null; every later line reads from it.
        ProductDetailBean.ProductDetailItem item = bean.getItem();
        String productName = item.getProductName();
        String productNatureName = item.getProductNatureName();// 商品性质
        // The nature id is kept as text, and GoodsSaveClickListener parses it back with
        // Integer.parseInt on update.
        activity.typeCode = new StringBuilder().append(item.getProductNatureId()).toString();
        BigDecimal salesPrice = item.getSalesPrice();
        int productStocks = item.getProductStocks();
        String addTime = item.getAddTime();
        // Setting categoryCode here lets a loaded product be saved without picking a category
        // again.
        activity.categoryCode = item.getProductCategoryCode();
        String productCategoryName = item.getProductCategoryName();
        BigDecimal costPrice = item.getCostPrice();
        BigDecimal marketPrice = item.getMarketPrice();
        String productCode = item.getProductCode();
        String vender = item.getVender();
        activity.productNameInput.setText(productName);
        activity.typeLabel.setText(productNatureName);
        activity.categoryLabel.setText(productCategoryName);
        // Appending to "" uses BigDecimal's text form, so 12.50 shows as "12.50"; a null price
        // shows as "null".
        activity.priceInput.setText(salesPrice + "");
        // Stocks are widened to long for the counter, which GoodsSaveClickListener reads back with
        // Long.parseLong.
        activity.quantityCounter.setNumber((long) productStocks);
        // addTime is written into unitLabel and, two lines below, productCode into titleLabel.
        activity.unitLabel.setText(addTime);
        activity.costPriceInput.setText(costPrice + "");
        activity.marketPriceInput.setText(marketPrice + "");
        activity.titleLabel.setText(productCode);
        activity.remarkInput.setText(vender);
        // Called last, after typeLabel holds the same name.
        activity.setViewsForType(productNatureName);
    }

    @Override
    public void onSuccess(Object responseBean) {
        ProductDetailBean bean = (ProductDetailBean) responseBean;
        fillProductDetail(bean);
    }
}
