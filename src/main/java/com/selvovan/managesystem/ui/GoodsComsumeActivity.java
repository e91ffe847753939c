/*
 * Builds a goods-consumption order for a member on one screen. initView binds the views, creates
 * the one CreateOrderBean that every submit reuses, and starts requests for the default member and
 * the payment list. Results from member search and from the goods picker come back through
 * onActivityResult: a chosen member triggers a card lookup, and picked goods are merged into the
 * list adapter. deleteGoods, clearGoods and onActivityResult show the subtotal and pay bars only
 * while the list holds items. consumeSubmit fills the order's card, payment and product lines from
 * the screen and posts it.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.adapter.ProductListAdapter2;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.CreateOrderBean;
import com.selvovan.managesystem.net.bean.request.GetMenberInfoSendData;
import com.selvovan.managesystem.net.bean.response.GetMenberInfoBean;
import com.selvovan.managesystem.net.bean.response.GetOrderBean;
import com.selvovan.managesystem.net.bean.response.GetPaymentBean;
import com.selvovan.managesystem.net.bean.response.MemberListBean.MemberListItem;
import com.selvovan.managesystem.net.bean.response.ProductListBean.ProductListItem;
import com.selvovan.managesystem.util.ListViewUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 商品消费页面
 *
 */


public class GoodsComsumeActivity extends BaseActivity {


    TextView memberNameView, memberLevelView, balanceView, pointsView,
            statusView, endDateView, memberCardView, phoneView,
            subtotalView, payableView, savingView;
    private TextView priceView;
    private EditText memberCardInput;
    RadioButton cashRadio, alipayRadio, wechatRadio;
    private RadioGroup payTypeGroup;

    ImageView cashLogo;
    ImageView alipayLogo;
    ImageView wechatLogo;

    private ListView goodsList;
    private RelativeLayout bottomBar;
    private RelativeLayout payBar;

    TextView discountView;

    private TextView emptyLabelView;
    private ImageView emptyIconView;

    /**
     * Holds the most recently created screen so other classes can reach it. It is set in initView
     * and cleared in onDestroy.
     */
    public static GoodsComsumeActivity instance;

    /**
     * 默认的信息
     */
    String defaultMemberCard;
    /**
     * Gateway names that consumeSubmit copies into the order, one for each payment radio button,
     * each paired with the matching pay id below.
     */
    String cashGateway = "cash";
    String alipayGateway = "alipaydirect";
    String wechatGateway = "wechat";
    /**
     * A fixed 1 shared by all instances and used as the cash PayId.
     */
    static int cashPayId = 1;
    /**
     * Read by consumeSubmit when the Alipay or WeChat radio is checked; no method of this class
     * assigns them, so they stay 0 unless set from outside these methods.
     */
    int alipayPayId, wechatPayId;

    /**
     * One order object lives for the whole screen. Each submit overwrites MemberCard and Products,
     * but PayId and Gateway change only when a pay radio is checked, so with none checked the
     * values from an earlier submit remain.
     */
    CreateOrderBean order;
    BigDecimal savedAmount;
    double paidAmount;
    /**
     * 会员卡是否为空（true表示没有输入，用默认卡号结账；false表示用输入的卡去结账）
     */
    boolean memberCardEmpty;

    double totalPrice = 0;
    String totalText = "0.00";
    /**
     * 会员折扣率 (0.85 为八五折), 0 或 1 为不打折
     */
    double discountRate;

    /**
     * Both bars start hidden because the goods list has no rows until items come back from the
     * add-goods screen. The two requests at the end are sent only after every view field is
     * assigned.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_goods_comsume);

        // The view with id title_right is the back button and the view with id title_left opens
        // member search.
        TextView backButton = (TextView) findViewById(R.id.title_right);
        backButton.setText("返回");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        TextView searchButton = (TextView) findViewById(R.id.title_left);
        searchButton.setText("搜索会员");
        searchButton.setVisibility(View.VISIBLE);
        searchButton.setOnClickListener(this);

        instance = this;

        // 设置标题
        ((TextView) findViewById(R.id.title_content))
                .setText("商品消费");

        bottomBar = (RelativeLayout) findViewById(R.id.activity_goods_comsume_subtotal_bar);
        bottomBar.setVisibility(View.GONE);
        payBar = (RelativeLayout) findViewById(R.id.activity_goods_comsume_pay_bar);
        payBar.setVisibility(View.GONE);

        memberNameView = (TextView) findViewById(R.id.member_balance_view);
        memberLevelView = (TextView) findViewById(R.id.member_points_view);
        balanceView = (TextView) findViewById(R.id.member_name_view);
        pointsView = (TextView) findViewById(R.id.member_phone_view);
        statusView = (TextView) findViewById(R.id.member_level_view);
        endDateView = (TextView) findViewById(R.id.member_card_type_view);
        memberCardView = (TextView) findViewById(R.id.member_card_no_view);
        phoneView = (TextView) findViewById(R.id.member_discount_view);

        priceView = (TextView) findViewById(R.id.activity_goods_comsume_goods_price);

        subtotalView = (TextView) findViewById(R.id.activity_goods_comsume_goods_subtotal);

        payableView = (TextView) findViewById(R.id.activity_goods_comsume_count);

        savingView = (TextView) findViewById(R.id.activity_goods_comsume_goods_sum);

        memberCardInput = (EditText) findViewById(R.id.member_card_input);

        cashLogo = (ImageView) findViewById(R.id.activity_goods_comsume_cash_logo);
        alipayLogo = (ImageView) findViewById(R.id.activity_goods_comsume_alipay_logo);
        wechatLogo = (ImageView) findViewById(R.id.activity_goods_comsume_wechat_logo);

        discountView = (TextView) findViewById(R.id.activity_goods_comsume_pay_change);

        emptyLabelView = (TextView) findViewById(R.id.activity_goods_comsume_label);
        emptyIconView = (ImageView) findViewById(R.id.activity_goods_comsume_icon);

        cashRadio = (RadioButton) findViewById(R.id.activity_goods_comsume_cash_radio);
        alipayRadio = (RadioButton) findViewById(R.id.activity_goods_comsume_alipay_radio);
        wechatRadio = (RadioButton) findViewById(R.id.activity_goods_comsume_wechat_radio);
        payTypeGroup = (RadioGroup) findViewById(R.id.activity_goods_comsume_pay_type_group);

        goodsList = (ListView) findViewById(R.id.activity_goods_comsume_goods_list);
        TextView emptyView = (TextView) findViewById(R.id.activity_goods_comsume_empty_view);
        // ListView shows this empty view whenever it has no adapter or its adapter has no rows, so
        // it covers the state before any goods are picked.
        goodsList.setEmptyView(emptyView);

        order = new CreateOrderBean();

        loadMemberInfo();
        loadPaymentTypes();

        findViewById(R.id.activity_goods_comsume_search_btn).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }


    /**
     * Opens the goods picker with request code 1. The typed card number is passed only when the
     * box is not empty, and unlike the search path it is not trimmed. The picked items return in
     * onActivityResult under selectItems.
     */
    public void toAddGoods(View v) {
        Intent intent = new Intent(this, AddGoodsActivity.class);
        /**
         * 传会员卡的卡号到添加商品页面
         */
        String cardNum = memberCardInput.getText().toString();
        if (!TextUtils.isEmpty(cardNum)) {
            intent.putExtra("cardNum", cardNum);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right:
                finish();
                break;
            case R.id.title_left: {
                // Request code 2 opens member search tagged as coming from this screen; the chosen
                // member returns in onActivityResult as MENBER_INFO.
                Intent intent = new Intent(this, MemberSearchActivity.class);
                intent.putExtra("FROM", MemberSearchActivity.GOODS_CONSUME_ACTIVITY_TAG);
                startActivityForResult(intent, 2);
            }
            break;
            case R.id.activity_goods_comsume_search_btn: {
                searchMemberByCard();
            }
            break;

        }
    }

    /**
     * 手动根据卡号搜索会员
     */
    private void searchMemberByCard() {
        // An empty or all-space input only shows a toast and sends nothing; otherwise the card
        // reaches the server through the query string built below, since the body argument of
        // sendGetParams is null.
        GetMenberInfoSendData sendData = new GetMenberInfoSendData();
        // 用户按搜索按钮的情况
        String cardNum = memberCardInput.getText().toString().trim();
        if (cardNum != null && !cardNum.equals("")) {
            sendData.MemberCard = cardNum;
            // 处理会员卡号
            try {
                // Encoding keeps characters such as spaces or & from breaking the MemberCard query
                // parameter; Java always supports UTF-8, so the catch is not reached in practice.
                cardNum = URLEncoder.encode(cardNum, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            new BaseNetEntity().sendGetParams(this, null, true, new MemberDetailCallback(this, GetMenberInfoBean.class), null, ApiUrls.MEMBER_INFO_BY_CARD + "?MemberCard=" + cardNum);
        } else {
            Toast.makeText(this, "请输入会员卡号", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadMemberInfo() {
        new BaseNetEntity().sendGetParams(this, null, true, new MemberInfoCallback(this, GetMenberInfoBean.class), null, ApiUrls.DEFAULT_MEMBER_INFO);
    }

    private void loadPaymentTypes() {
        // Unlike the member request, this one runs without a progress indicator.
        new BaseNetEntity().sendGetParams(this, null, false, new PaymentConfigCallback(this, GetPaymentBean.class), null, ApiUrls.PAYMENT_LIST);
    }


    private ProductListAdapter2 getGoodsAdapter() {
        // Returns null until onActivityResult installs the first adapter; only ProductListAdapter2
        // is ever set on this list here.
        return (ProductListAdapter2) goodsList.getAdapter();
    }

    /**
     * Gives the adapter's item list when an adapter exists, otherwise a new empty list, so callers
     * never get null; changes to that fallback list reach no adapter.
     */
    final List<ProductListItem> getGoodsList() {
        ProductListAdapter2 adapter = getGoodsAdapter();
        List<ProductListItem> list = new ArrayList<ProductListItem>();
        if (adapter != null)
            list = adapter.getItems();
        return list;
    }

    /**
     * 删除所选的行项目
     *
     * @param v
     */
    public void deleteGoods(View v) {
        List<ProductListItem> list = getGoodsList();
        // A non-empty list means an adapter exists, so adapter is not null inside this block.
        // Every checked row is removed, then the selection is cleared so removed items are not
        // kept as selected. Example: rows A, B and C with B and C checked leave only A, and the
        // bars stay visible.
        if (list.size() > 0) {
            ProductListAdapter2 adapter = getGoodsAdapter();
            Set<ProductListItem> selectedItems = adapter.getSelectedItems();
            for (ProductListItem temp : selectedItems) {
                list.remove(temp);
            }
            selectedItems.clear();
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
            ListViewUtil.setListViewHeightBasedOnChildren(goodsList);

            // 在删除后，判断list大小，如果list中还有数据，则不处理；如果没有数据，则修改相应的样式
            if (list.size() == 0) {
                emptyLabelView.setTextColor(getResources().getColor(R.color.global_black_light));
                emptyIconView.setBackgroundResource(R.drawable.global_icon_no_data);
            }
        }

        // The bars follow the final list size, which also hides them when this is called with no
        // rows at all.
        if (list.size() > 0) {
            bottomBar.setVisibility(View.VISIBLE);
            payBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
            payBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Which result arrived is decided by the extras, not by requestCode or resultCode. A
        // MENBER_INFO member fills the card box and starts a card search, and the method returns
        // before super is called; otherwise any selectItems list is merged into the goods list.
        if (data != null) {
            MemberListItem menberInfo = (MemberListItem) data.getSerializableExtra("MENBER_INFO");
            if (menberInfo != null) {
                memberCardInput.setText(menberInfo.getMemberCard());
                searchMemberByCard();
                return;
            } else {
                ArrayList<ProductListItem> items = (ArrayList<ProductListItem>) data.getSerializableExtra("selectItems");
                if (items != null && items.size() > 0) {
                    List<ProductListItem> list = getGoodsList();// 得到商品列表中没处理的数据
                    List<ProductListItem> newItems = new ArrayList<ProductListItem>();// 新的商品列表
                    // 1.该循环是处理选中的商品
                    for (ProductListItem item : items) {
                        // Each picked item counts as one unit. A pick already in the list only
                        // raises that row's count; the others are collected in newItems. Example:
                        // the list holds A with num 2 and the picks are A and B, so A becomes 3
                        // and B is appended with num 1.
                        item.num = 1;
                        // 如果在原来的商品列表中有该商品，就把已存在的商品的数量++，否则就放在新的商品列表
                        boolean isNew = true;
                        // Only the existing list is searched, not newItems, so an item picked
                        // twice in one selection and absent from the list becomes two rows of 1.
                        for (ProductListItem old : list) {
                            if (item.getID().equals(old.getID())) {
                                old.num++;
                                isNew = false;
                                break;
                            }
                        }
                        if (isNew) {
                            newItems.add(item);
                        }
                    }
                    // 如果原来商品列表大小是0的话直接addAll即可，否则addAll要新的商品列表
                    if (list.size() == 0) {
                        list.addAll(items);
                    } else {
                        list.addAll(newItems);
                    }
                    bottomBar.setVisibility(View.VISIBLE);
                    payBar.setVisibility(View.VISIBLE);

                    // A new adapter is built on every merge and wired to the empty label and icon
                    // and to a ProductNumChangeListener; the list height is then recomputed for
                    // the new rows.
                    ProductListAdapter2 adapter = new ProductListAdapter2(this, emptyIconView, emptyLabelView, list, new ProductNumChangeListener(this));
                    goodsList.setAdapter(adapter);

                    ListViewUtil.setListViewHeightBasedOnChildren(goodsList);
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 消费订单提交
     *
     * @param v
     */
    public void consumeSubmit(View v) {
        // 得到会员卡号，如果不为空且不等于--，则用该卡号结账（memberCardEmpty = false）；否则用默认卡号结账（memberCardEmpty = true）
        String memberCard = memberCardView.getText().toString();
        // The card is read from the member card view, not from the input box. Example: a view
        // showing nothing or -- makes the order use defaultMemberCard and sets memberCardEmpty to
        // true; any other text is sent as the card itself.
        if (TextUtils.isEmpty(memberCard) || "".equals(memberCard) || "--".equals(memberCard)) {
            order.MemberCard = defaultMemberCard;
            memberCardEmpty = true;
        } else {
            order.MemberCard = memberCard;
            memberCardEmpty = false;
        }

        try {

            // With no radio checked, the default branch leaves PayId and Gateway as they were, and
            // the Gateway check below decides whether the submit goes ahead.
            switch (payTypeGroup.getCheckedRadioButtonId()) {
                case R.id.activity_goods_comsume_cash_radio:
                    order.PayId = cashPayId;
                    order.Gateway = cashGateway;
                    break;
                case R.id.activity_goods_comsume_alipay_radio:
                    order.PayId = alipayPayId;
                    order.Gateway = alipayGateway;
                    break;
                case R.id.activity_goods_comsume_wechat_radio:
                    order.PayId = wechatPayId;
                    order.Gateway = wechatGateway;
                    break;
                default:
                    break;
            }

            // 构造提交的商品列表
            List<CreateOrderBean.ProductItem> productsToSubmit = new ArrayList<CreateOrderBean.ProductItem>();
            List<ProductListItem> products = getGoodsList();

            if (products.size() > 0) {
                // 得到提交的商品列表(productsToSubmit)
                if (!TextUtils.isEmpty(order.Gateway) && !order.Gateway.trim().equals("")) {
                    // Every row becomes a product line of code and quantity. The first row whose
                    // count is not positive stops the whole submit with a toast, so nothing is
                    // posted.
                    for (ProductListItem item : products) {
                        // ProductItem is an inner class and needs an enclosing instance, hence the
                        // extra CreateOrderBean created only for that.
                        CreateOrderBean.ProductItem productItem = new CreateOrderBean().new ProductItem();
                        productItem.ProductCode = item.getProductCode();
                        // The cast drops any fraction of num before the positive check.
                        productItem.Quantity = (int) item.num;
                        // 如果消费个数为0的话不能提交
                        if (productItem.Quantity <= 0) {
                            Toast.makeText(this, "消费个数应该大于0次", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        productsToSubmit.add(productItem);
                    }
                    order.Products = productsToSubmit;
                    // Posts the order as JSON with a progress message; OrderPayCallback receives
                    // the response.
                    new BaseNetEntity().sendPostJson(this, "正在生成订单中，请稍等...", true, new OrderPayCallback(this, GetOrderBean.class), order, ApiUrls.CREATE_ORDER);
                } else {
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, "消费项目不能为空", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Only a NumberFormatException gets a toast; any other exception is just printed and
            // the submit ends with no message.
            e.printStackTrace();
            if (e instanceof NumberFormatException)
                Toast.makeText(this, "支付请输入数字", Toast.LENGTH_SHORT).show();
        }
    }

    // 需要清空商品时，清空列表并重新搜索会员
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When isClearGoods is true the list is emptied and the member is looked up again from
        // whatever card is still in the input box; with an empty box this shows the enter-card
        // toast.
        if (intent.getBooleanExtra("isClearGoods", false)) {
            clearGoods();
            searchMemberByCard();

        }
    }

    /**
     * 清空商品列表
     */
    final void clearGoods() {
        // The bars are hidden first because the list is about to be emptied.
        bottomBar.setVisibility(View.GONE);
        payBar.setVisibility(View.GONE);
        // 清空订单列表的商品
        List<ProductListItem> items = getGoodsList();
        // The list is cleared in place, so this only affects the screen when an adapter already
        // owns the list; that adapter is then told of the change.
        items.clear();
        if (getGoodsAdapter() != null)
            getGoodsAdapter().notifyDataSetChanged();

        // 设置listview的空view
        TextView emptyView = (TextView) findViewById(R.id.activity_goods_comsume_empty_view);
        goodsList.setEmptyView(emptyView);
    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared only if it still points here, so a newer screen that has
        // already replaced it keeps its reference.
        if (instance == this)
            instance = null;
        super.onDestroy();
    }

}
