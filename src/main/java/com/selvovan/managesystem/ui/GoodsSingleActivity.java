/*
 * Screen for adding a product or for viewing and editing an existing one, set up in initView from
 * the launching intent. An "Id" extra switches to detail mode and fetches the product through
 * ProductDetailCallback. Without it the form starts empty, the quantity is zero and the delete
 * controls are hidden. Coming from RechargeTimesActivity fixes the type to 计次类 (code "3") and
 * locks the type row. A scanned bar code returns through onActivityResult into queryBarCode, and
 * the save, delete, focus and picker listeners each receive this activity so they can work on its
 * fields.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ConfirmDialog;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.GetProductBean;
import com.selvovan.managesystem.net.bean.response.BarCodeBean;
import com.selvovan.managesystem.net.bean.response.ProductDetailBean;
import com.selvovan.managesystem.widget.CategoryPickDialog;
import com.selvovan.managesystem.widget.IndustryDialog;
import com.selvovan.managesystem.widget.NatureSelectDialog;
import com.selvovan.managesystem.widget.PlusMinusView;
import com.selvovan.managesystem.widget.TopBarLayout;
import com.zxing.activity.CaptureActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GoodsSingleActivity extends BaseActivity{
    
    /**
     * Package-private, so other classes in this package, such as the listeners built with this
     * activity, can reach these views.
     */
    EditText productNameInput, barCodeInput, priceInput, costPriceInput, marketPriceInput, remarkInput;
    TextView typeLabel, categoryLabel, titleLabel, unitLabel;
    PlusMinusView quantityCounter;
    /**
     * productId stays null or empty for a new product. typeCode is set to "3" only on the
     * RechargeTimesActivity path.
     */
    String productId, typeCode;
    String lastBarCode = "";
    String categoryCode;
    String fromPage;
    
    @Override
    public void initData() { 
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_goods_single);
        // The names do not match the ids. productNameInput binds to input_product_code and
        // barCodeInput binds to input_product_name. costPriceInput and marketPriceInput bind to
        // input_stock and input_cost.
        productNameInput = (EditText) findViewById(R.id.input_product_code);
        typeLabel = (TextView) findViewById(R.id.text_product_type);
        categoryLabel = (TextView) findViewById(R.id.text_product_nature);
        priceInput = (EditText) findViewById(R.id.input_price);
        quantityCounter = (PlusMinusView) findViewById(R.id.counter_quantity);
        unitLabel = (TextView) findViewById(R.id.text_unit);
        costPriceInput = (EditText) findViewById(R.id.input_stock);
        marketPriceInput =  (EditText) findViewById(R.id.input_cost);
        LinearLayout deleteLayout = (LinearLayout) findViewById(R.id.layout_delete);
        Button deleteBtn = (Button) findViewById(R.id.btn_delete_product);
        barCodeInput = (EditText) findViewById(R.id.input_product_name);
        titleLabel = (TextView) findViewById(R.id.text_product_title);
        LinearLayout newGoodsLayout = (LinearLayout) findViewById(R.id.layoutInputProductName);
        remarkInput = (EditText) findViewById(R.id.input_remark);
        TopBarLayout topBar = (TopBarLayout) findViewById(R.id.main_top_bar_layout);
        Intent intent = getIntent(); 
        fromPage = intent.getStringExtra("from");
        // Only this caller locks the type. The type row stops taking clicks, its arrow is hidden,
        // and the other rows are laid out for 计次类 before typeCode is fixed to "3".
        if (fromPage != null && "RechargeTimesActivity".equals(fromPage)) {
            RelativeLayout typeLayout = (RelativeLayout) findViewById(R.id.rlProductType);
            ImageView arrowIcon = (ImageView) findViewById(R.id.imageTypeArrow);
            typeLayout.setClickable(false);
            arrowIcon.setVisibility(View.INVISIBLE);
            setViewsForType("计次类");
            typeLabel.setText("计次类");
            typeCode = "3";
        }
        productId = intent.getStringExtra("Id"); 
        // An empty Id counts as no Id, so the form opens in add mode.
        if (productId != null && !"".equals(productId)) {
            titleLabel.setVisibility(View.VISIBLE);
            newGoodsLayout.setVisibility(View.GONE);
            topBar.setTitle("商品详情");
            // The layout is switched to detail mode before the request goes out, and
            // ProductDetailCallback handles the reply later.
            loadProductDetail(productId);
        }else{
            titleLabel.setVisibility(View.GONE);
            newGoodsLayout.setVisibility(View.VISIBLE);
            // A new product starts with quantity 0. Both delete controls are hidden because there
            // is nothing to delete yet.
            quantityCounter.setNumber(0L);
            topBar.setTitle("新增商品");
            deleteLayout.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.GONE);
        }
        // In both modes the top bar's right button becomes the save button.
        TextView confirmBtn = topBar.getRightButton();
        confirmBtn.setVisibility(View.VISIBLE);
        confirmBtn.setText("确定");
        confirmBtn.setOnClickListener(new GoodsSaveClickListener(this));
        barCodeInput.setOnFocusChangeListener(new GoodsCodeFocusListener(this));
    }
    private void loadProductDetail(String productId) {
        BaseNetEntity entity = new BaseNetEntity();
        GetProductBean bean = new GetProductBean();
        bean.Id = productId;
        // The id goes into the query string as given, with no encoding, unlike the bar code in
        // queryBarCode. No progress text is shown.
        entity.sendGetParams(this, null, true, new ProductDetailCallback(this, ProductDetailBean.class), null, ApiUrls.PRODUCT_DETAIL + "?id=" + productId);
    }
    /**
     * Starts the scanner with request code 1. onActivityResult does not check the code, so any
     * child result with RESULT_OK is read as a scan.
     */
    public void scanBarCode(View view) { 
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, 1);
    }
    public void delete(View v) {
        // The dialog is shown before its message is set. GoodsDeleteConfirmListener gets this
        // activity to act on.
        ConfirmDialog dialog = new ConfirmDialog(this,new GoodsDeleteConfirmListener(this), R.style.alertDialog);
        dialog.show();
        dialog.setMessage("确定删除商品吗?");
    }
    /**
     * 获取扫码结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // Assumes that data and its extras exist whenever the result is RESULT_OK. The raw
            // "scan_result" string goes straight to queryBarCode.
            queryBarCode(bundle.getString("scan_result"));
        }
    }
    
    final void queryBarCode(String barCode) {
        BaseNetEntity entity = new BaseNetEntity();
        // Looks up the scanned code through GOODS_SEARCH with keyWord set to it, showing the
        // progress text while waiting. The code is encoded because it goes into the query string.
        try {
            barCode = URLEncoder.encode(barCode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        entity.sendGetParams(this, "正在获取商品编号", true, new BarCodeCallback(this, BarCodeBean.class), null, ApiUrls.GOODS_SEARCH + "?keyWord=" + barCode);
    } 
    /**
     * 选择行业
     * @param view
     */
    public void chooseIndustry(View view) {
        // Unlike the other pickers, the industry dialog is opened by calling reload() instead of
        // showDialog().
        IndustryDialog dialog = new IndustryDialog(this, R.style.customDialog, new IndustrySelectListener(this));
        dialog.reload();
    }
    public void chooseProductNature(View view) {
        NatureSelectDialog dialog = new NatureSelectDialog(this, R.style.customDialog, new ProductNatureSelectListener(this));
        dialog.showDialog();
    }
    public void chooseProductType(View view) {
        // The product type row opens CategoryPickDialog, while the nature row opens
        // NatureSelectDialog. Each selection comes back through a listener that holds this
        // activity.
        CategoryPickDialog dialog = new CategoryPickDialog(this, R.style.customDialog, new ProductCategorySelectListener(this));
        dialog.showDialog();
    }

    @Override
    public void onClick(View v) {
        
    } 
    /**
     * 检查内容是否为空
     * @param contentInput
     * @param inputCaption 提示信息
     * @return true：不为空;false:为空.如果为空，直接显示提示信息
     */
    final boolean checkNotEmpty(TextView contentInput,String inputCaption) {
        // Text made only of whitespace counts as empty. For example, "  " trims to "", so a toast
        // reading caption + "不能为空" appears and false is returned.
        boolean b = false;
        if ("".equals(contentInput.getText().toString().trim())) {
            Toast.makeText(this, inputCaption + "不能为空", Toast.LENGTH_SHORT).show();
        }else{
            b = true;
        }
        return b;
    }
    /**
     * 根据类型设置页面各个控件的显示情况
     * @param typeName 计次，服务等；
     */
    final void setViewsForType(String typeName) {
        //产品性质
        View natureLayout = findViewById(R.id.rlProductNature);
        //进货区
        View stockLayout = findViewById(R.id.rlStock);
        //行业
        View industryLayout = findViewById( R.id.rlIndustry);
        //商品
        View productTypeLayout = findViewById(R.id.rlProductInfo);
        // 服务类 hides only the nature and industry rows. 计次类 also hides the product info and stock
        // rows. Any other name, null included, shows all four. 服务类 leaves product info and stock
        // untouched, so switching from 计次类 to 服务类 keeps them hidden.
        if ("服务类".equals(typeName)) { 
            natureLayout.setVisibility(View.GONE);
            industryLayout.setVisibility(View.GONE);
        }else if("计次类".equals(typeName)){
            natureLayout.setVisibility(View.GONE);
            productTypeLayout.setVisibility(View.GONE);
            industryLayout.setVisibility(View.GONE);
            stockLayout.setVisibility(View.GONE);
        }else{
            natureLayout.setVisibility(View.VISIBLE);
            productTypeLayout.setVisibility(View.VISIBLE);
            industryLayout.setVisibility(View.VISIBLE);
            stockLayout.setVisibility(View.VISIBLE);
        }
    }
}
