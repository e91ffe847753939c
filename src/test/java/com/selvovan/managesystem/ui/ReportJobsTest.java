/*
 * Checks the report screens against figures the server derives from one recorded day of business.
 * `record` creates members, products, orders, deposits, refunds and card changes through the same
 * routes the app uses. Each test then opens a report from the home screen's tile grid and reads
 * every text on screen and in the list rows. Texts are matched as an ordered subsequence, so
 * labels and their values must appear in the given order with other text allowed between them.
 * Every `post` must succeed, so a failing set-up step stops the test with the server's reply.
 */
package com.selvovan.managesystem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvovan.managesystem.Flow;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.bean.response.GetDailyApplyCardTotal;
import com.selvovan.managesystem.net.bean.response.GetDailyIncomeTotal;
import com.selvovan.managesystem.widget.MyLineChart;

import org.junit.Before;
import org.junit.Test;
import org.achartengine.GraphicalView;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

/** Reports: figures the server computes from what the other jobs recorded. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

	/**
	 * Tenant key from `Flow.shop`, used by `id` to read this shop's tables.
	 */
	private String user;

	/** records a day of business through the shop's own routes */
	@Before
	public void record() throws Exception {
		user = Flow.shop(100);
		// Later steps need the server-assigned id of this category, so it is looked up by name
		// after the post.
		post(ApiUrls.ADD_MEMBER_CATEGORY, "{Name:'金卡',IntegralAmount:'1',Integral:'1'}");
		String cat = id("categories", "Name", "金卡");
		post(ApiUrls.ADD_MEMBER, "{MemberCard:'1001',MemberName:'张三',Phone:'13900000001',MemberCategoryId:'" + cat
				+ "',CardFee:10,MemberBankDeposit:100}");
		post(ApiUrls.ADD_MEMBER, "{MemberCard:'1002',MemberName:'李四',MemberCategoryId:'" + cat
				+ "',CardFee:10,MemberBankDeposit:0,MemberCarEndDate:'2027-01-01'}");
		// The 8.5 discount applies to category members: two colas at 5 cost 10 per order, 8.5
		// after discount, so the two orders make the 17 reported for goods.
		post(ApiUrls.ADD_MEMBER_DISCOUNT, "{MemberCategoryCode:'" + cat + "',Discount:8.5}");
		post(ApiUrls.DEPOSIT, "{MemberCard:'1001',MemberBankDeposit:50}");
		post(ApiUrls.ADD_PRODUCT_CATEGORY_URL, "{Name:'饮料'}");
		post(ApiUrls.ADD_PRODUCT, "{ProductCode:'P1',ProductName:'可乐',SalesPrice:5,ProductStocks:100,ProductNatureId:'1',ProductCategoryCode:'"
				+ id("productcategories", "Name", "饮料") + "'}");
		post(ApiUrls.ADD_PRODUCT, "{ProductCode:'T1',ProductName:'洗车',SalesPrice:20,ProductNatureId:'3'}");
		// A times top-up of 5 uses for 80, reported as 80 and 5 times.
		post(ApiUrls.RECHARGE_TIMES, "{MemberCard:'1001',ProductCode:'T1',Times:5,Amount:80,PaymentId:'1'}");
		for (int i = 0; i < 2; i++) {
			// The order code from each reply is needed to pay that order.
			JsonObject order = post(ApiUrls.CREATE_ORDER, "{MemberCard:'1001',Gateway:'cash',Products:[{ProductCode:'P1',Quantity:2}]}");
			post(ApiUrls.CASH_PAY, "{CashPayment:10,OrderCode:'" + order.getAsJsonObject("Item").get("OrderCode").getAsString() + "'}");
		}
		post(ApiUrls.ADD_INTEGRAL_SETTING, "{GiftName:'水杯',PointsDeducted:10,CashBack:0}");
		// The cup costs 10 points, reported as the 10.0 points converted.
		post(ApiUrls.CONVERT_INTEGRAL, "{MemberCard:'1001',GiftId:'" + id("gifts", "GiftName", "水杯") + "'}");
		String a = id("members", "MemberCard", "1001"), b = id("members", "MemberCard", "1002");
		post(ApiUrls.MEMBER_REFUND_URL, "{MemberId:'" + a + "',Amount:20}");
		// Member 1002 gets a new card 2002, then a delay from its first end date and a loss, so
		// those reports list 2002.
		post(ApiUrls.MEMBER_CHANGE_CARD, "{MemberId:'" + b + "',MemberNewCard:'2002'}");
		post(ApiUrls.MEMBER_DELAY, "{MemberId:'" + b + "',DelayDate:'2030-01-01'}");
		post(ApiUrls.lossUrl, "{MemberId:'" + b + "',IsLoss:'true'}");
	}

	private JsonObject post(String url, String json) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		// Unlike the member tests' helper, this one sets POST explicitly.
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Token", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("token", ""));
		try (OutputStream os = c.getOutputStream()) {
			// The lenient single-quoted JSON is parsed and written out again, so the server always
			// receives standard JSON.
			os.write(JsonParser.parseString(json).toString().getBytes(StandardCharsets.UTF_8));
		}
		JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		// Any result code other than "0000" fails set-up, with the full reply as the message.
		assertEquals(reply.toString(), "0000", reply.get("ResultCode").getAsString());
		return reply;
	}

	private String id(String table, String field, String value) {
		for (JsonObject o : Flow.server.tenant(user).table(table)) {
			// First row whose field matches; a row missing the field would throw.
			if (value.equals(o.get(field).getAsString())) {
				return o.get("Id").getAsString();
			}
		}
		// No match fails the test, naming the value that was looked for.
		throw new AssertionError(value);
	}

	/** the report home, its tile `index` clicked, and the report it opened once loaded */
	private <T extends Activity> T open(int index, Class<T> report) throws Exception {
		StatisticalReportActivity home = Robolectric.buildActivity(StatisticalReportActivity.class).setup().get();
		ViewGroup menu = home.findViewById(R.id.menu_layout);
		((ViewGroup) menu.getChildAt(index / 4)).getChildAt(index % 4).performClick();
		T screen = Flow.next(home, report);
		ListView list = screen.findViewById(R.id.listView);
		// The report has loaded once its list has an adapter or it shows the no-data view.
		Flow.waitFor(() -> list.getAdapter() != null || noData(screen));
		return screen;
	}

	private static boolean noData(Activity a) {
		return a.findViewById(R.id.no_data).getVisibility() == View.VISIBLE;
	}

	/** the texts on screen, then every row of its list */
	private static List<String> shown(Activity a) {
		List<String> out = Flow.texts(a);
		ListView list = a.findViewById(R.id.listView);
		// The adapter is checked on every pass because some reports show no list.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			// Rows are built fresh from the adapter, so rows off screen are read too.
			collect(list.getAdapter().getView(i, null, list), out);
		}
		return out;
	}

	/**
	 * Depth-first walk over the view tree: every `TextView`, including buttons and edit fields,
	 * adds its text in child order.
	 */
	private static void collect(View v, List<String> out) {
		if (v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** the report at tile `index` shows these texts, in this order, among its own */
	private void assertShows(int index, Class<? extends Activity> report, String... texts) throws Exception {
		assertSeen(shown(open(index, report)), texts);
	}

	private static void assertSeen(List<String> shown, String... texts) {
		int from = 0;
		for (String t : texts) {
			// Searches only after the last match. For example, with shown [a, b, a] and texts (b,
			// a), b is found at 1 and a at 2.
			int at = shown.subList(from, shown.size()).indexOf(t);
			assertTrue(t + " not after " + from + " in " + shown, at >= 0);
			// Moves past the match, so the same shown text cannot satisfy two expected texts.
			from += at + 1;
		}
	}

	/** picks a date in the dialog the date field opens */
	private static void pick(Activity a, int field, LocalDate d) {
		a.findViewById(field).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.dialog_datepicker)).updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
		dialog.findViewById(R.id.ok_button).performClick();
	}

	@Test
	public void homeChartsTodayAgainstYesterday() throws Exception {
		StatisticalReportActivity home = Robolectric.buildActivity(StatisticalReportActivity.class).setup().get();
		// The frame appears once the home screen has built its chart.
		Flow.waitFor(() -> home.findViewById(R.id.chart_frame) != null);
		ViewGroup frame = home.findViewById(R.id.chart_frame);
		View income = frame.getChildAt(0);
		assertTrue(income instanceof GraphicalView);
		assertEquals(View.GONE, home.findViewById(R.id.apply_card_line).getVisibility());
		home.findViewById(R.id.apply_card_tab).performClick();
		Flow.waitFor(() -> frame.getChildAt(0) != income);
		assertEquals(View.VISIBLE, home.findViewById(R.id.apply_card_line).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.income_line).getVisibility());
		View cards = frame.getChildAt(0);
		home.findViewById(R.id.income_tab).performClick();
		Flow.waitFor(() -> frame.getChildAt(0) != cards);
		// Switching tabs replaces the chart rather than stacking a new one.
		assertEquals(1, frame.getChildCount());
		assertEquals(View.VISIBLE, home.findViewById(R.id.income_line).getVisibility());
		// yesterday's reply may hold fewer spans than today's: both charts are still drawn
		String spans = "{Item:{MaxValue:5,Today:[{TimeSpan:'9-11时',Amount:1,MemberCount:1},{TimeSpan:'11-13时',Amount:2,MemberCount:2}],"
				+ "Yesterday:[{TimeSpan:'9-11时',Amount:3,MemberCount:3}]}}";
		MyLineChart chart = home.findViewById(R.id.diagram);
		chart.updateIncomeChart(home, new Gson().fromJson(spans, GetDailyIncomeTotal.class));
		chart.showApplyCardChart(home, new Gson().fromJson(spans, GetDailyApplyCardTotal.class));
		assertTrue(frame.getChildAt(0) instanceof GraphicalView);
	}

	@Test
	public void dailySummary() throws Exception {
		// The 267 total is 120 openings + 50 deposit + 80 times + 17 goods; the 20 refund is
		// listed but not subtracted.
		ReportDailySummaryActivity a = open(0, ReportDailySummaryActivity.class);
		// the 合计 is what was taken in: the refund paid out is listed, not added
		assertSeen(shown(a), "合计", "267.0元", "9次", "开卡", "120.0元", "2次", "充值", "50.0元", "充次", "80.0元",
				"商品消费", "17.0元", "2次", "退款", "20.0元", "积分兑换", "10.0分", "1次");
		assertEquals(View.VISIBLE, a.chartView.getVisibility());
	}

	@Test
	public void goodsConsumption() throws Exception {
		// Both orders were paid in cash, so the cash line equals the 17 goods total.
		assertShows(1, ReportGoodsComsumeActivity.class, "合计", "17.0元", "现金", "17.0元");
	}

	@Test
	public void cardOpenings() throws Exception {
		ReportRunACardActivity a = open(2, ReportRunACardActivity.class);
		assertSeen(shown(a), "合计", "120.0元", "2张", "金卡", "120.0元", "2张");
		assertTrue(a.chartView.getChildAt(0) instanceof GraphicalView);
	}

	@Test
	public void recharges() throws Exception {
		assertShows(3, ReportMemberRechargeActivity.class, "合计", "50.0元", "1次", "金卡", "50.0元", "1次");
	}

	@Test
	public void timesRecharges() throws Exception {
		assertShows(4, ReportMemberTimeActivity.class, "合计", "80.0元", "5次", "金卡", "80.0元", "5次");
	}

	@Test
	public void pointsConversions() throws Exception {
		assertShows(5, ReportIntegralConvertActivity.class, "张三", "水杯", "10");
	}

	@Test
	public void hotGoodsAndOneProduct() throws Exception {
		ReportHotGoodsActivity a = open(6, ReportHotGoodsActivity.class);
		// what the orders charged at the member's discount, as goods consumption sums it
		assertSeen(shown(a), "可乐", "17.0元", "4个");
		a.listView.performItemClick(a.listView.getChildAt(0), 0, 0);
		ReportHotGoodsDetailActivity d = Flow.next(a, ReportHotGoodsDetailActivity.class);
		Flow.waitFor(() -> d.numText.length() > 0);
		// The last figure is the stock left: 100 - 4 colas sold = 96.
		assertSeen(Flow.texts(d), "可乐", "饮料", "17.0", "4", "96");
	}

	@Test
	public void loyalMembersAndOneMember() throws Exception {
		ReportReliableMemberActivity a = open(7, ReportReliableMemberActivity.class);
		assertSeen(shown(a), "张三", "17.0元", "金卡");
		a.listView.performItemClick(a.listView.getChildAt(0), 0, 0);
		ReportReliableMemberDetailActivity d = Flow.next(a, ReportReliableMemberDetailActivity.class);
		Flow.waitFor(() -> d.tvMemberName.length() > 0);
		// each label names the value in its row
		assertSeen(Flow.texts(d), "忠实会员详情", "张三", "会员类别", "金卡", "13900000001", "消费金额", "17.0", "消费商品", "可乐");
	}

	@Test
	public void losses() throws Exception {
		// The loss was recorded today on card 2002, the number 1002 had after its change.
		assertShows(8, ReportLossManagementActivity.class, "2002", LocalDate.now().toString());
	}

	@Test
	public void cardChanges() throws Exception {
		assertShows(9, ReportMemberChangeCardActivity.class, "1002", "2002", LocalDate.now().toString());
	}

	@Test
	public void refunds() throws Exception {
		// The refund of 20 on card 1001, dated today.
		assertShows(10, ReportMemberRefundActivity.class, "1001", "20.0", LocalDate.now().toString());
	}

	@Test
	public void delaysPaged() throws Exception {
		for (int i = 0; i < 20; i++) {
			// Twenty more delays plus the one from `record` make 21; the list pages 20 at a time.
			post(ApiUrls.MEMBER_DELAY, "{MemberId:'" + id("members", "MemberCard", "2002") + "',DelayDate:'2031-01-01'}");
		}
		ReportMemberDelayActivity a = open(11, ReportMemberDelayActivity.class);
		// The first row shows the first delay, from 1002's original end date.
		assertSeen(shown(a), "2002", "2027-01-01", LocalDate.now().toString());
		assertEquals(20, a.listView.getAdapter().getCount());
		a.onFooterRefresh(null);
		Flow.waitFor(() -> a.listView.getAdapter().getCount() == 21);
		a.onHeaderRefresh(null);
		// A header refresh reloads only the first page.
		Flow.waitFor(() -> a.listView.getAdapter().getCount() == 20);
	}

	@Test
	public void dateRangeChecks() throws Exception {
		LocalDate today = LocalDate.now(), past = LocalDate.of(2020, 1, 1);
		// Three reports share the date checks; the third uses different wording for the same
		// refusal.
		Activity[] screens = {open(2, ReportRunACardActivity.class), open(0, ReportDailySummaryActivity.class),
				open(8, ReportLossManagementActivity.class)};
		String[] refusals = {"开始时间超过了到期时间", "开始时间超过了到期时间", "开始时间超过了结束时间"};
		for (int i = 0; i < screens.length; i++) {
			// A start date after today is refused with a toast, and the field keeps today's date.
			pick(screens[i], R.id.tv_startDate, today.plusDays(1));
			assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
			assertEquals(today.toString(), ((TextView) screens[i].findViewById(R.id.tv_startDate)).getText().toString());
		}
		// a range without business shows the no-data view
		Activity a = screens[2];
		// Picking a start date in the past is accepted, so the range 2020-01-01 to 2020-01-02 can
		// be set.
		pick(a, R.id.tv_startDate, past);
		pick(a, R.id.tv_stopDate, past.plusDays(1));
		assertEquals("2020-01-02", ((TextView) a.findViewById(R.id.tv_stopDate)).getText().toString());
		a.findViewById(R.id.btn_search).performClick();
		Flow.waitFor(() -> noData(a));
	}
}
