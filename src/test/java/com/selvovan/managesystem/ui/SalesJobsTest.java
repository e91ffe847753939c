/*
 * Drives the shop's sales screens end to end under Robolectric against an in-process shop server
 * whose tables the tests seed and then inspect. Each test builds a screen, acts on its views, and
 * opens the next screen with Flow.next. Results from child screens are handed back by hand with
 * receiveResult. Server replies arrive asynchronously, so every step that depends on one first
 * waits on a visible condition through Flow.waitFor. The shared fixture gives one member category,
 * one member with a balance of 100 and one stocked product priced 50; the discount, balance,
 * points and stock assertions are worked from these rows.
 */
package com.selvovan.managesystem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvovan.managesystem.Flow;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.widget.PayMethodDialog;
import com.selvovan.managesystem.widget.TimesProductDialog;
import com.selvovan.managesystem.widget.TopBarLayout;
import com.beehook.managesystem.view.FooterRefreshListener;
import com.beehook.managesystem.view.HeaderRefreshListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.ShopServer;

/** Selling goods, paying, the consumption records and order detail, count cards; and their rules. */
@RunWith(RobolectricTestRunner.class)
public class SalesJobsTest {

	String user;
	ShopServer.Tenant shop;

	@Before
	public void setUp() throws Exception {
		// Each test gets a fresh shop from Flow.shop, and its tables are reached through the
		// tenant for that user, so rows seeded here never leak between tests.
		user = Flow.shop(100);
		shop = Flow.server.tenant(user);
		// The category's DiscountPercent 0.8 is what the sale screen shows as 8折. Its Integral and
		// IntegralAmount fit the 4 points expected for a 40 payment: 40 / 10 × 1.
		row("categories", "{Id:'c1',Name:'金卡',DiscountPercent:0.8,Integral:1,IntegralAmount:10}");
		row("members", "{Id:'m1',MemberCard:'8001',MemberName:'张三',MemberCategoryId:'c1',Amount:100,Integral:0,Status:'正常',Phone:'13900000001'}");
		row("products", "{Id:'p1',ID:'p1',ProductCode:'A01',ProductName:'洗发水',SalesPrice:50,ProductStocks:10,ProductNatureId:1}");
	}

	/**
	 * Gson's parser is lenient, so single-quoted, unquoted-key JSON is accepted. The same object
	 * is added and returned, which lets tests such as consumeTimes read a row after the server has
	 * changed it.
	 */
	JsonObject row(String table, String json) {
		JsonObject o = JsonParser.parseString(json).getAsJsonObject();
		shop.table(table).add(o);
		return o;
	}

	/**
	 * Kept so that resultContinuesWithAClearedCart can deliver the result screen's intent to the
	 * very controller that built the sale screen.
	 */
	ActivityController<GoodsComsumeActivity> saleScreen;

	/** the sale screen with the member looked up by card (or the walk-in customer when null) */
	GoodsComsumeActivity sale(String card) throws Exception {
		saleScreen = Robolectric.buildActivity(GoodsComsumeActivity.class).setup();
		GoodsComsumeActivity sale = saleScreen.get();
		// A non-null defaultMemberCard marks that the walk-in customer has loaded. The screen may
		// only be searched or filled after that.
		Flow.waitFor(() -> sale.defaultMemberCard != null);
		if (card != null) {
			((EditText) sale.findViewById(R.id.member_card_input)).setText(card);
			sale.findViewById(R.id.activity_goods_comsume_search_btn).performClick();
			// The search is asynchronous, so the sale is only returned once the card view shows
			// the searched card.
			Flow.waitFor(() -> card.equals(sale.memberCardView.getText().toString()));
		}
		return sale;
	}

	/** the sale screen with the member picked on the member search screen ("搜索会员") */
	GoodsComsumeActivity saleByMemberSearch(String keyword) throws Exception {
		GoodsComsumeActivity sale = sale(null);
		sale.findViewById(R.id.title_left).performClick();
		MemberSearchActivity search = Flow.next(sale, MemberSearchActivity.class);
		((EditText) search.findViewById(R.id.editText_search)).setText(keyword);
		search.findViewById(R.id.button_next).performClick();
		Flow.waitFor(() -> !search.memberItems.isEmpty());
		click(search.memberListView, 0);
		// Robolectric does not route results between these screens. The request intent must
		// compare equal to the one the sale screen started, so that its request code is found.
		shadowOf(sale).receiveResult(new Intent(sale, MemberSearchActivity.class), Activity.RESULT_OK, shadowOf(search).getResultIntent());
		// 8001 is the only member seeded in setUp, so the first search hit is expected to fill in
		// that card.
		Flow.waitFor(() -> "8001".equals(sale.memberCardView.getText().toString()));
		return sale;
	}

	/** picks the first product on the add-goods screen and returns to the sale */
	static void addFirst(GoodsComsumeActivity sale) throws Exception {
		addAt(sale, 0);
	}

	/** picks the product at the position on the add-goods screen and returns to the sale */
	static void addAt(GoodsComsumeActivity sale, int position) throws Exception {
		sale.toAddGoods(null);
		AddGoodsActivity add = Flow.next(sale, AddGoodsActivity.class);
		// The adapter is only set after the product list has loaded, so the click must wait for
		// it.
		Flow.waitFor(() -> add.listView.getAdapter() != null);
		click(add.listView, position);
		add.comfirmAdd(null);
		shadowOf(sale).receiveResult(new Intent(sale, AddGoodsActivity.class), Activity.RESULT_OK, shadowOf(add).getResultIntent());
	}

	/** picks a product found by keyword on the search screen, then confirms on the add-goods screen */
	static void addBySearch(GoodsComsumeActivity sale, String keyword) throws Exception {
		sale.toAddGoods(null);
		AddGoodsActivity add = Flow.next(sale, AddGoodsActivity.class);
		Flow.waitFor(() -> add.listView.getAdapter() != null);
		add.toSearch(null);
		AddGoodsSearchActivity search = Flow.next(add, AddGoodsSearchActivity.class);
		((EditText) search.findViewById(R.id.keyword_edit)).setText(keyword);
		search.search(null);
		Flow.waitFor(() -> search.listView.getAdapter() != null);
		click(search.listView, 0);
		// The search screen is finished before its result is delivered, as a real back-navigation
		// would do.
		search.finish();
		shadowOf(add).receiveResult(new Intent(add, AddGoodsSearchActivity.class), Activity.RESULT_OK, shadowOf(search).getResultIntent());
		// This gives the add screen's main looper time to take in the searched product before
		// confirming. Without it, comfirmAdd could send the list as it was before the search.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		add.comfirmAdd(null);
		shadowOf(sale).receiveResult(new Intent(sale, AddGoodsActivity.class), Activity.RESULT_OK, shadowOf(add).getResultIntent());
	}

	static void click(ListView list, int position) {
		// A real row view is built first so that item-click listeners reading the clicked view see
		// an inflated row and not null.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}

	static ListView goods(GoodsComsumeActivity sale) {
		return (ListView) sale.findViewById(R.id.activity_goods_comsume_goods_list);
	}

	/** submits the order (cash radio) and returns the cash pay screen */
	static CashPayActivity submitCash(GoodsComsumeActivity sale) throws Exception {
		sale.consumeSubmit(null);
		// consumeSubmit starts the pay screen only after the server has created the order, so
		// Flow.next must wait for a started activity.
		Flow.waitFor(() -> shadowOf(sale).peekNextStartedActivity() != null);
		return Flow.next(sale, CashPayActivity.class);
	}

	static void pay(CashPayActivity pay, String card, String cash) {
		((EditText) pay.findViewById(R.id.txv_by_card)).setText(card);
		((EditText) pay.findViewById(R.id.txv_by_cash)).setText(cash);
		// Either field may be left empty, as in the tests that pay by card alone or by cash alone.
		pay.findViewById(R.id.bt_pay).performClick();
	}

	static <T extends Activity> T after(Activity from, Class<T> next) throws Exception {
		Flow.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return Flow.next(from, next);
	}

	/**
	 * This is the newest order row, and it throws IndexOutOfBoundsException when no order exists
	 * yet.
	 */
	JsonObject order() {
		List<JsonObject> orders = shop.table("orders");
		return orders.get(orders.size() - 1);
	}

	/**
	 * The latest toast may come from an earlier step. Checks made after an asynchronous call
	 * therefore wait until the expected text appears.
	 */
	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void cartWithMemberDiscount() throws Exception {
		// times goods have their own list: the sale's list leaves them out
		shop.table("products").add(0, JsonParser.parseString("{Id:'p2',ID:'p2',ProductCode:'T01',ProductName:'洗车',SalesPrice:20,ProductStocks:99,ProductNatureId:3}").getAsJsonObject());
		GoodsComsumeActivity sale = sale("8001");
		assertEquals("张三", sale.memberNameView.getText().toString());
		assertEquals("100", sale.balanceView.getText().toString().replace(".0", ""));
		assertEquals("8折", sale.discountView.getText().toString());
		addFirst(sale);
		// The searched product is the one already in the cart, so it merges into one row of
		// quantity 2: subtotal 2 × 50 = 100, payable 100 × 0.8 = 80, saving 20.
		addBySearch(sale, "A01");
		assertEquals(1, goods(sale).getAdapter().getCount());
		assertEquals("100.0元", sale.subtotalView.getText().toString());
		assertEquals("80.00元", sale.payableView.getText().toString());
		assertEquals("(节省20.00元)", sale.savingView.getText().toString());
		// 勾选后删除
		((CheckBox) goods(sale).getAdapter().getView(0, null, goods(sale)).findViewById(R.id.checkBox)).setChecked(true);
		sale.deleteGoods(null);
		assertEquals(0, goods(sale).getAdapter().getCount());
		// The pay bar hides once the cart is empty.
		assertEquals(View.GONE, sale.findViewById(R.id.activity_goods_comsume_pay_bar).getVisibility());
	}

	@Test
	public void recycledRowsKeepTheirSelection() throws Exception {
		// a checked row reused for an unchecked item, as in scrolling, leaves the first item checked
		row("products", "{Id:'p3',ID:'p3',ProductCode:'A02',ProductName:'护发素',SalesPrice:30,ProductStocks:10,ProductNatureId:1}");
		GoodsComsumeActivity sale = sale(null);
		addAt(sale, 0);
		addAt(sale, 1);
		// The row is built fresh for item 0 and checked. Passing it back as convertView for item 1
		// imitates a list reusing it while scrolling.
		View row = goods(sale).getAdapter().getView(0, null, goods(sale));
		((CheckBox) row.findViewById(R.id.checkBox)).setChecked(true);
		goods(sale).getAdapter().getView(1, row, goods(sale));
		sale.deleteGoods(null);
		// Only the first item was checked, so deleting leaves the second one, 护发素.
		assertEquals(1, sale.getGoodsList().size());
		assertEquals("护发素", sale.getGoodsList().get(0).getProductName());
		// the same on the times consumption screen
		row("times", "{MemberId:'m1',MemberCard:'8001',ProductCode:'T01',ProductName:'洗车',TatolTimes:10,UseTimes:0}");
		row("times", "{MemberId:'m1',MemberCard:'8001',ProductCode:'T02',ProductName:'打蜡',TatolTimes:10,UseTimes:0}");
		TimesComsumeActivity use = Robolectric.buildActivity(TimesComsumeActivity.class).setup().get();
		use.cardInput.setText("8001");
		use.toAddGoods(null);
		AddTimesGoodsActivity add = Flow.next(use, AddTimesGoodsActivity.class);
		Flow.waitFor(() -> add.listView.getAdapter() != null);
		// the row that checked 洗车 is reused for 打蜡, which is then checked too: both are taken
		row = add.listView.getAdapter().getView(0, null, add.listView);
		((CheckBox) row.findViewById(R.id.checkBox)).setChecked(true);
		// Here the recycled row is checked a second time for 打蜡. Both items count as selected, so
		// confirming adds two.
		add.listView.getAdapter().getView(1, row, add.listView);
		((CheckBox) row.findViewById(R.id.checkBox)).setChecked(true);
		add.comfirmAdd(null);
		shadowOf(use).receiveResult(new Intent(use, AddTimesGoodsActivity.class), Activity.RESULT_OK, shadowOf(add).getResultIntent());
		assertEquals(2, use.items.size());
		row = use.listView.getAdapter().getView(0, null, use.listView);
		((CheckBox) row.findViewById(R.id.checkBox)).setChecked(true);
		use.listView.getAdapter().getView(1, row, use.listView);
		// The recycled row was checked for item 0 only, so the delete removes 洗车 and keeps 打蜡.
		use.deleteGoods(null);
		assertEquals(1, use.items.size());
		assertEquals("打蜡", use.items.get(0).getProductName());
	}

	@Test
	public void payByCardAndCash() throws Exception {
		GoodsComsumeActivity sale = saleByMemberSearch("张三");
		addFirst(sale);
		CashPayActivity pay = submitCash(sale);
		// The member's 8折 on the 50 product makes 40 due.
		assertEquals("￥40.00", ((TextView) pay.findViewById(R.id.txv_actually_paid)).getText().toString());
		// The order is created unpaid at submit. It only becomes paid when the pay screen
		// confirms.
		assertEquals("unpaid order", false, order().get("Paid").getAsBoolean());
		// Card 30 plus cash 20 covers the 40 due: the balance drops 100 → 70, and 50 − 40 = 10 is
		// recorded as change.
		pay(pay, "30", "20");
		PayResultActivity result = after(pay, PayResultActivity.class);
		assertTrue(Flow.texts(result).contains("支付成功"));
		JsonObject m = shop.table("members").get(0);
		assertEquals(70, m.get("Amount").getAsDouble(), 0.001);
		assertEquals(4, m.get("Integral").getAsDouble(), 0.001);
		// One unit sold takes stock from 10 to 9.
		assertEquals(9, shop.table("products").get(0).get("ProductStocks").getAsDouble(), 0.001);
		assertEquals(10, order().get("OddChange").getAsDouble(), 0.001);
		JsonObject log = shop.table("log").get(shop.table("log").size() - 1);
		assertEquals("商品消费", log.get("Type").getAsString());
		assertEquals(40, log.get("Amount").getAsDouble(), 0.001);
		result.toIndex(null);
		// Going home from the result closes the sale, pay and result screens together.
		assertTrue(sale.isFinishing() && pay.isFinishing() && result.isFinishing());
	}

	@Test
	public void discountRulePricesTheSale() throws Exception {
		// a 会员折扣 rule for the member's category outranks the category's own rate: shown and charged alike
		row("discounts", "{Id:'d1',MemberCategoryCode:'c1',Discount:'9'}");
		// With the 9 rule in place the display shows 9折 and not the category's 8折. 50 × 0.9 = 45
		// is charged, and paying it all by card leaves 100 − 45 = 55.
		GoodsComsumeActivity sale = sale("8001");
		assertEquals("9折", sale.discountView.getText().toString());
		addFirst(sale);
		assertEquals("45.00元", sale.payableView.getText().toString());
		CashPayActivity pay = submitCash(sale);
		assertEquals("￥45.00", ((TextView) pay.findViewById(R.id.txv_actually_paid)).getText().toString());
		pay(pay, "45", "");
		PayResultActivity result = after(pay, PayResultActivity.class);
		assertTrue(Flow.texts(result).contains("支付成功"));
		assertEquals(55, shop.table("members").get(0).get("Amount").getAsDouble(), 0.001);
	}

	@Test
	public void alipayPayPageReturnsOncePaid() throws Exception {
		row("paysettings", "{Id:'5',PayId:'5',Gateway:'alipaydirect',PayName:'支付宝'}");
		GoodsComsumeActivity sale = sale("8001");
		RadioButton alipay = (RadioButton) sale.findViewById(R.id.activity_goods_comsume_alipay_radio);
		// The payment radios follow the server's pay settings. Only the alipaydirect gateway is
		// seeded, so the alipay radio appears and the wechat one stays hidden.
		Flow.waitFor(() -> alipay.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, sale.findViewById(R.id.activity_goods_comsume_wechat_radio).getVisibility());
		addFirst(sale);
		alipay.setChecked(true);
		sale.consumeSubmit(null);
		AliPayActivity ali = after(sale, AliPayActivity.class);
		assertEquals("alipaydirect", order().get("Gateway").getAsString());
		// the server's own stand-in cashier page, which answers unpaid
		assertEquals(order().get("PayUrl").getAsString(), shadowOf(ali.webView).getLastLoadedUrl());
		assertTrue(Flow.texts(ali).contains("￥40.00"));
		assertEquals(false, order().get("Paid").getAsBoolean());
		String code = order().get("OrderCode").getAsString();
		assertTrue(page(order().get("PayUrl").getAsString()).contains("未支付"));
		// paid (the test's own call): the page sends the browser to the return address the screen waits for
		Flow.server.markPaid(user, code);
		// The paid page carries its redirect as a location.href assignment. The captured target
		// must end in the order code for the screen to treat it as this order's return.
		Matcher to = Pattern.compile("location.href='([^']+)'").matcher(page(order().get("PayUrl").getAsString()));
		assertTrue(to.find() && to.group(1).endsWith(code));
		// A real page load never happens here, so the redirect is handed straight to the web view
		// client, the same way a navigation would reach it.
		shadowOf(ali.webView).getWebViewClient().shouldOverrideUrlLoading(ali.webView, to.group(1));
		PayResultActivity result = Flow.next(ali, PayResultActivity.class);
		assertTrue(Flow.texts(result).contains("支付成功"));
		assertTrue(ali.isFinishing());
		// 取消 closes the page
		AliPayActivity again = Robolectric.buildActivity(AliPayActivity.class, ali.getIntent()).setup().get();
		again.findViewById(R.id.title_bar_cancel_textview).performClick();
		assertTrue(again.isFinishing());
	}

	static String page(String url) throws Exception {
		// The page is fetched over a real HTTP connection from the in-process server and decoded
		// as UTF-8, because its text holds Chinese status words.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void wechatPollsUntilPaid() throws Exception {
		row("paysettings", "{Id:'6',PayId:'6',Gateway:'wechat',PayName:'微信支付'}");
		GoodsComsumeActivity sale = sale("8001");
		addFirst(sale);
		Flow.waitFor(() -> sale.findViewById(R.id.activity_goods_comsume_wechat_radio).getVisibility() == View.VISIBLE);
		((RadioButton) sale.findViewById(R.id.activity_goods_comsume_wechat_radio)).setChecked(true);
		sale.consumeSubmit(null);
		WechatPayActivity wechat = after(sale, WechatPayActivity.class);
		assertNotNull(((ImageView) wechat.findViewById(R.id.iv_payQR)).getDrawable());
		// About nine seconds of looper time pass in 3-second steps, with short real sleeps so the
		// server replies can land between them. The screen should be polling the whole time.
		for (int i = 0; i < 3; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			Thread.sleep(200);
		}
		// This drains anything the last poll queued, so the null check sees every activity start
		// the unpaid replies could have caused.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull("unpaid: still polling", shadowOf(wechat).peekNextStartedActivity());
		Flow.server.markPaid(user, order().get("OrderCode").getAsString());
		// Looper time must keep moving inside the wait, or the next poll that sees the paid order
		// would never run.
		Flow.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			return shadowOf(wechat).peekNextStartedActivity() != null;
		});
		PayResultActivity result = Flow.next(wechat, PayResultActivity.class);
		assertTrue(Flow.texts(result).contains("支付成功"));
		assertEquals("微信", order().get("PaymentName").getAsString());
	}

	@Test
	public void resultContinuesWithAClearedCart() throws Exception {
		GoodsComsumeActivity sale = sale("8001");
		addFirst(sale);
		CashPayActivity pay = submitCash(sale);
		pay(pay, "40", "");
		PayResultActivity result = after(pay, PayResultActivity.class);
		// 继续 on the result screen closes the pay and result screens and starts the sale screen
		// again with a new intent.
		result.rightBtnClick(result.findViewById(R.id.backtogoods_btn));
		assertTrue(pay.isFinishing() && result.isFinishing());
		Intent back = shadowOf(result).getNextStartedActivity();
		assertEquals(GoodsComsumeActivity.class.getName(), back.getComponent().getClassName());
		// The intent is delivered to the existing sale screen, which must reload the member, 100 −
		// 40 = 60, and empty its cart.
		saleScreen.newIntent(back);
		Flow.waitFor(() -> sale.balanceView.getText().toString().startsWith("60"));
		assertEquals(0, goods(sale).getAdapter().getCount());
		assertEquals(View.GONE, sale.findViewById(R.id.activity_goods_comsume_pay_bar).getVisibility());
	}

	/** an order row as the server keeps it */
	JsonObject order(String id, String code, String card, double amount, boolean paid, String gateway) {
		return row("orders", "{Id:'" + id + "',OrderCode:'" + code + "',MemberId:'m1',MemberCard:'" + card + "',OrderRealAmount:" + amount
				+ ",OrderTotalAmount:" + amount + ",Paid:" + paid + ",Gateway:'" + gateway
				+ "',Lines:[{ProductCode:'A01',ProductName:'洗发水',SalesPrice:50,Quantity:1}]}");
	}

	@Test
	public void searchConsumptionRecords() throws Exception {
		// Two orders on different cards and paid states let the keyword select just D1002.
		order("o1", "D1001", "8001", 40, true, "cash");
		order("o2", "D1002", "8002", 50, false, "cash");
		ComsumeSearchActivity search = Robolectric.buildActivity(ComsumeSearchActivity.class).setup().get();
		((EditText) search.findViewById(R.id.edt_keyword)).setText("D1002");
		search.findViewById(R.id.btn_search).performClick();
		Flow.waitFor(() -> search.items.size() > 0);
		assertEquals(1, search.items.size());
		View row = search.listView.getAdapter().getView(0, null, search.listView);
		// The amount shows with two decimals, and the false Paid flag shows as 未支付.
		assertEquals("50.00", ((TextView) row.findViewById(R.id.amountView)).getText().toString());
		assertEquals("未支付", ((TextView) row.findViewById(R.id.statusView)).getText().toString());
		click(search.listView, 0);
		OrderDetailActivity detail = Flow.next(search, OrderDetailActivity.class);
		Flow.waitFor(() -> detail.orderDetail != null);
		assertEquals("D1002", detail.orderNoText.getText().toString());
		// no match: the empty view
		((EditText) search.findViewById(R.id.edt_keyword)).setText("X");
		search.findViewById(R.id.btn_search).performClick();
		// A keyword matching nothing must show the empty view and not leave the old rows.
		Flow.waitFor(() -> search.emptyView.getVisibility() == View.VISIBLE);
	}

	@Test
	public void consumptionDetailPages() throws Exception {
		// Twenty-one paid orders with amounts 1 to 21 overflow a first page of 20.
		for (int i = 1; i <= 21; i++) {
			order("o" + i, "D" + (2000 + i), "8001", i, true, "cash");
		}
		ComsumeDetailActivity list = Robolectric.buildActivity(ComsumeDetailActivity.class).setup().get();
		Flow.waitFor(() -> list.items.size() > 0);
		assertEquals(20, list.items.size());
		// The newest order, D2021, comes first, and the 21st row, D2001, only arrives with the
		// footer's second page.
		assertEquals("D2021", list.items.get(0).getOrderId());
		list.onFooterRefresh(null);
		Flow.waitFor(() -> list.items.size() > 20);
		assertEquals("D2001", list.items.get(20).getOrderId());
		click(list.listView, 20);
		OrderDetailActivity detail = Flow.next(list, OrderDetailActivity.class);
		Flow.waitFor(() -> detail.orderDetail != null);
		assertEquals("D2001", detail.orderNoText.getText().toString());
	}

	@Test
	public void orderDetailPaysAnUnpaidOrder() throws Exception {
		order("o1", "D3001", "8001", 40, false, "cash");
		ComsumeDetailActivity list = Robolectric.buildActivity(ComsumeDetailActivity.class).setup().get();
		Flow.waitFor(() -> list.items.size() > 0);
		click(list.listView, 0);
		// A controller is built from the started intent, not through Flow.next, so that the
		// screen's lifecycle can be driven again below.
		ActivityController<OrderDetailActivity> screen = Robolectric.buildActivity(OrderDetailActivity.class,
				shadowOf(list).getNextStartedActivity()).setup();
		OrderDetailActivity detail = screen.get();
		Flow.waitFor(() -> detail.orderDetail != null);
		assertEquals("未支付", detail.payStatusText.getText().toString());
		assertEquals("张三", detail.memberNameText.getText().toString());
		// each row the field its label names; no shop or points in the reply: empty; the products in 商品明细
		assertEquals("40.0", detail.amountText.getText().toString());
		assertEquals("", detail.shopNameText.getText().toString());
		assertEquals("", detail.pointsText.getText().toString());
		assertEquals("洗发水    ￥50    ×1", ((TextView) detail.detailLayout.getChildAt(0)).getText().toString());
		detail.toPayOrder(null);
		CashPayActivity pay = Flow.next(detail, CashPayActivity.class);
		// The order belongs to a member, so the card part of the pay screen is offered.
		assertEquals(View.VISIBLE, pay.findViewById(R.id.card_rl).getVisibility());
		pay(pay, "40", "");
		PayResultActivity result = after(pay, PayResultActivity.class);
		assertTrue(Flow.texts(result).contains("支付成功"));
		// Reached from an order detail, the result screen hides its continue and home buttons and
		// leaves only the top bar's back button.
		assertEquals(View.GONE, result.findViewById(R.id.backtogoods_btn).getVisibility());
		assertEquals(View.GONE, result.findViewById(R.id.home_btn).getVisibility());
		((TopBarLayout) result.findViewById(R.id.pay_result_top_bar)).getLeftButton().performClick();
		assertTrue(pay.isFinishing() && result.isFinishing());
		// The old detail is cleared first, so that the wait below only passes once the restart has
		// reloaded the order, now paid.
		detail.orderDetail = null;
		screen.pause().stop().restart().start().resume();
		Flow.waitFor(() -> detail.orderDetail != null);
		assertEquals("已支付", detail.payStatusText.getText().toString());
		// Paying 40 by card leaves 100 − 40 = 60.
		assertEquals(60, shop.table("members").get(0).get("Amount").getAsDouble(), 0.001);
	}

	@Test
	public void saleChecks() throws Exception {
		row("products", "{Id:'p0',ID:'p0',ProductCode:'Z00',ProductName:'缺货',SalesPrice:5,ProductStocks:0,ProductNatureId:1}");
		GoodsComsumeActivity sale = sale(null);
		// Searching with an empty card input is refused before any call is made.
		sale.findViewById(R.id.activity_goods_comsume_search_btn).performClick();
		assertEquals("请输入会员卡号", toast());
		sale.consumeSubmit(null);
		assertEquals("消费项目不能为空", toast());
		// a product out of stock cannot be picked
		sale.toAddGoods(null);
		AddGoodsActivity add = Flow.next(sale, AddGoodsActivity.class);
		Flow.waitFor(() -> add.listView.getAdapter() != null);
		// Position 1 is the product with 0 stock, behind p1 in the add list.
		click(add.listView, 1);
		assertEquals("不能添加存库为0的商品", toast());
		assertTrue(add.adapter.getSelectedItems().isEmpty());
		// quantity 0 is not sent
		addFirst(sale);
		((EditText) goods(sale).getAdapter().getView(0, null, goods(sale)).findViewById(R.id.value_edit)).setText("0");
		sale.consumeSubmit(null);
		assertEquals("消费个数应该大于0次", toast());
		assertTrue(shop.table("orders").isEmpty());
		// the walk-in's list still offers times goods (it names no card); the order refuses them
		row("products", "{Id:'p2',ID:'p2',ProductCode:'T01',ProductName:'洗车',SalesPrice:20,ProductStocks:99,ProductNatureId:3}");
		// The cart is cleared so that only the times product at position 2, after p1 and p0, is
		// submitted. The server then refuses it and creates no order.
		sale.clearGoods();
		addAt(sale, 2);
		sale.consumeSubmit(null);
		Flow.waitFor(() -> "计次类商品请在计次消费中使用".equals(toast()));
		assertTrue(shop.table("orders").isEmpty());
	}

	@Test
	public void cashPayChecks() throws Exception {
		// the walk-in customer pays cash only, and enough of it
		GoodsComsumeActivity sale = sale(null);
		addFirst(sale);
		CashPayActivity pay = submitCash(sale);
		// The walk-in sale hides the card row, and 10 cash against the full 50 due is not enough.
		assertEquals(View.GONE, pay.findViewById(R.id.card_rl).getVisibility());
		pay(pay, "", "10");
		assertEquals("支付金额不足", toast());
		// a card part beyond the balance: refused, the page stays
		GoodsComsumeActivity sale2 = sale("8001");
		addFirst(sale2);
		CashPayActivity pay2 = submitCash(sale2);
		// 150 on card is more than the 100 balance.
		pay(pay2, "150", "");
		Flow.waitFor(() -> "会员卡余额不足".equals(toast()));
		assertNull(shadowOf(pay2).peekNextStartedActivity());
		// a card part above the amount due: refused, no change paid out of the balance
		pay(pay2, "50", "");
		Flow.waitFor(() -> "会员卡支付不能超过应付金额".equals(toast()));
		assertNull(shadowOf(pay2).peekNextStartedActivity());
		assertEquals(100, shop.table("members").get(0).get("Amount").getAsDouble(), 0.001);
		assertEquals(false, order().get("Paid").getAsBoolean());
	}

	static <T extends Dialog> T dialog(Class<T> type) {
		// This returns the first dialog of the type that is still showing, or null. Dismissed
		// dialogs from earlier steps are skipped.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (type.isInstance(d) && d.isShowing()) {
				return type.cast(d);
			}
		}
		return null;
	}

	static void pick(Class<? extends Dialog> type, int listId, int position) throws Exception {
		// Dialogs may open after a server reply, so the click waits for one to be shown.
		Flow.waitFor(() -> dialog(type) != null);
		click((ListView) dialog(type).findViewById(listId), position);
	}

	@Test
	public void rechargeTimesByCardBalance() throws Exception {
		row("products", "{Id:'p2',ID:'p2',ProductCode:'T01',ProductName:'洗车',SalesPrice:20,ProductStocks:99,ProductNatureId:3}");
		RechargeTimesActivity recharge = Robolectric.buildActivity(RechargeTimesActivity.class).setup().get();
		recharge.cardInput.setText("8001");
		recharge.productText.performClick();
		pick(TimesProductDialog.class, R.id.list, 0);
		assertEquals("洗车", recharge.productText.getText().toString());
		recharge.timesInput.setText("10");
		recharge.amountInput.setText("50");
		recharge.payText.performClick();
		// The row at position 1 of the second-level list is the one the next assertion expects to
		// read 会员卡余额.
		pick(PayMethodDialog.class, R.id.second_level, 1);
		assertEquals("会员卡余额", recharge.payText.getText().toString());
		recharge.findViewById(R.id.bt_recharge).performClick();
		// The times list adapter is set once the recharge succeeds and the member's times are
		// reloaded.
		Flow.waitFor(() -> recharge.timesList.getAdapter() != null);
		assertEquals("充次成功", toast());
		View row = recharge.timesList.getAdapter().getView(0, null, recharge.timesList);
		// The row shows total over used, 10 recharged and none used. The 50 paid comes off the
		// card: 100 − 50 = 50.
		assertEquals("10/0", ((TextView) row.findViewById(R.id.timesView)).getText().toString());
		assertEquals(50, shop.table("members").get(0).get("Amount").getAsDouble(), 0.001);
		JsonObject log = shop.table("log").get(shop.table("log").size() - 1);
		assertEquals("充次", log.get("Type").getAsString());
	}

	/** adds the member's first times product on the add screen; returns its row on the consume screen */
	static View addTimes(TimesComsumeActivity use) throws Exception {
		use.toAddGoods(null);
		AddTimesGoodsActivity add = Flow.next(use, AddTimesGoodsActivity.class);
		Flow.waitFor(() -> add.listView.getAdapter() != null);
		((CheckBox) add.listView.getAdapter().getView(0, null, add.listView).findViewById(R.id.checkBox)).setChecked(true);
		add.comfirmAdd(null);
		shadowOf(use).receiveResult(new Intent(use, AddTimesGoodsActivity.class), Activity.RESULT_OK, shadowOf(add).getResultIntent());
		return use.listView.getAdapter().getView(0, null, use.listView);
	}

	@Test
	public void consumeTimes() throws Exception {
		JsonObject times = row("times", "{MemberId:'m1',MemberCard:'8001',ProductCode:'T01',ProductName:'洗车',TatolTimes:10,UseTimes:0}");
		TimesComsumeActivity use = Robolectric.buildActivity(TimesComsumeActivity.class).setup().get();
		use.cardInput.setText("8001");
		// One plus click raises the count from 1 to 2, so UseTimes goes from 0 to 2 and the list
		// is cleared after success.
		addTimes(use).findViewById(R.id.plus).performClick();
		use.consumeSubmit(null);
		Flow.waitFor(() -> "消费成功".equals(toast()));
		assertEquals(2, times.get("UseTimes").getAsDouble(), 0.001);
		assertTrue(use.items.isEmpty());
		// the consumption records show it as a times consumption
		ComsumeDetailActivity list = Robolectric.buildActivity(ComsumeDetailActivity.class).setup().get();
		Flow.waitFor(() -> list.items.size() > 0);
		View row = list.listView.getAdapter().getView(0, null, list.listView);
		// A times consumption shows 计次消费 in place of an amount.
		assertEquals("计次消费", ((TextView) row.findViewById(R.id.amountView)).getText().toString());
	}

	/** a goods search screen pulled before any search, then searched, paged on and pulled again */
	static <T extends Activity & HeaderRefreshListener & FooterRefreshListener> void pages(Class<T> type, Consumer<T> search) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("MemberCard", "8001");
		// The first screen is refreshed before any search has been made. Its list must still load
		// on an empty keyword.
		T first = Robolectric.buildActivity(type, intent).setup().get();
		first.onHeaderRefresh(null);
		Flow.waitFor(() -> ((ListView) first.findViewById(R.id.product_list)).getAdapter() != null);
		T s = Robolectric.buildActivity(type, intent).setup().get();
		ListView list = (ListView) s.findViewById(R.id.product_list);
		((EditText) s.findViewById(R.id.keyword_edit)).setText("毛巾");
		search.accept(s);
		// The 22 matches fill a first page of 20. The footer adds the last 2, and a header refresh
		// starts again from one page of 20.
		Flow.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		s.onFooterRefresh(null);
		Flow.waitFor(() -> list.getAdapter().getCount() == 22);
		s.onHeaderRefresh(null);
		Flow.waitFor(() -> list.getAdapter().getCount() == 20);
	}

	@Test
	public void addSearchesPageOn() throws Exception {
		// Every product and times row shares the keyword 毛巾, giving 22 matches on both search
		// screens.
		for (int i = 1; i <= 22; i++) {
			row("products", "{Id:'q" + i + "',ID:'q" + i + "',ProductCode:'B" + i + "',ProductName:'毛巾" + i + "',SalesPrice:5,ProductStocks:9,ProductNatureId:1}");
			row("times", "{MemberId:'m1',MemberCard:'8001',ProductCode:'T" + i + "',ProductName:'毛巾" + i + "',TatolTimes:10,UseTimes:0}");
		}
		pages(AddGoodsSearchActivity.class, a -> a.search(null));
		pages(AddTimesGoodsSearchActivity.class, a -> a.search(null));
	}

	@Test
	public void timesChecks() throws Exception {
		// no times product yet: the picker leads to adding one, its type fixed
		RechargeTimesActivity recharge = Robolectric.buildActivity(RechargeTimesActivity.class).setup().get();
		recharge.productText.performClick();
		// With no times product in the table, the picker opens the single-goods screen with its
		// type fixed to 计次类.
		GoodsSingleActivity single = after(recharge, GoodsSingleActivity.class);
		assertEquals("计次类", single.typeLabel.getText().toString());
		// paying by card beyond the balance
		row("products", "{Id:'p2',ID:'p2',ProductCode:'T01',ProductName:'洗车',SalesPrice:20,ProductStocks:99,ProductNatureId:3}");
		recharge.cardInput.setText("8001");
		// The product and payment are set directly on the bean, skipping the dialogs. The 500
		// charge is then refused against the 100 balance, and no times row is created.
		recharge.bean.ProductCode = "T01";
		recharge.bean.PaymentId = 2;
		recharge.timesInput.setText("5");
		recharge.amountInput.setText("500");
		recharge.findViewById(R.id.bt_recharge).performClick();
		Flow.waitFor(() -> "会员卡余额不足".equals(toast()));
		assertTrue(shop.table("times").isEmpty());
		// more times than remain
		JsonObject times = row("times", "{MemberId:'m1',MemberCard:'8001',ProductCode:'T01',ProductName:'洗车',TatolTimes:10,UseTimes:9}");
		TimesComsumeActivity use = Robolectric.buildActivity(TimesComsumeActivity.class).setup().get();
		use.cardInput.setText("8001");
		use.consumeSubmit(null);
		// Submitting with a card but no items is refused locally.
		assertEquals("请选择会员和商品", toast());
		View row = addTimes(use);
		// With 9 of 10 used only 1 remains, so the count of 2 is refused and UseTimes stays 9.
		row.findViewById(R.id.plus).performClick();
		use.consumeSubmit(null);
		Flow.waitFor(() -> "剩余次数不足".equals(toast()));
		assertEquals(9, times.get("UseTimes").getAsDouble(), 0.001);
		// a count lowered to 0 is not sent
		((EditText) row.findViewById(R.id.value_edit)).setText("0");
		use.consumeSubmit(null);
		assertEquals("消费个数应该大于0次", toast());
		assertTrue(shop.table("orders").isEmpty());
	}
}
