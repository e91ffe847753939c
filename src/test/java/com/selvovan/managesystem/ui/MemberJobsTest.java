/*
 * Drives the member-card screens end to end under Robolectric against the in-process server that
 * `Flow` exposes. Each test seeds the shop's tenant tables directly with `row` or through `post`,
 * opens a screen, types and taps through the helpers, and waits for asynchronous replies with
 * `Flow.waitFor`. It then checks toasts, on-screen fields and the stored member and log rows. The
 * tenant id from `setUp` ties every table lookup to the shop the screens are logged in as, so the
 * `@Before` step must run before any helper reads a table. Dialog helpers compare against the
 * dialog seen before a tap, so they are called in the order the screen opens its dialogs.
 */
package com.selvovan.managesystem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvovan.managesystem.Flow;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ConfirmDialog;
import com.selvovan.managesystem.dialog.LoadingDialog;
import com.selvovan.managesystem.util.Md5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** Member cards, from the screen a main tile opens through the server to the result. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

	/**
	 * Tenant key returned by `Flow.shop`; `table` uses it to reach this shop's rows on the server.
	 */
	String user;

	@Before
	public void setUp() throws Exception {
		// The same call is passed 100 in both test classes; every test starts from this fresh shop
		// before seeding its own rows.
		user = Flow.shop(100);
	}

	/**
	 * Returns the live list the server holds, so adding to it here changes what the screens read.
	 */
	List<JsonObject> table(String name) {
		return Flow.server.tenant(user).table(name);
	}

	/**
	 * Linear scan for the first member row whose card matches; null when none does, which the
	 * delete and change-card tests use to prove a row is gone. A row without `MemberCard` would
	 * throw, so seeded members always carry one.
	 */
	JsonObject member(String card) {
		for (JsonObject m : table("members")) {
			if (card.equals(m.get("MemberCard").getAsString())) {
				return m;
			}
		}
		return null;
	}

	/** a row put straight into a tenant table, Id = Code = ID */
	JsonObject row(String table, String id, String json) {
		// The JSON may use single quotes and unquoted keys, as the seeds do; Gson's parser accepts
		// that form.
		JsonObject o = JsonParser.parseString(json).getAsJsonObject();
		// The same id is written under all three key spellings, because different server tables
		// are looked up by different keys.
		o.addProperty("Id", id);
		o.addProperty("ID", id);
		o.addProperty("Code", id);
		// Appended after the existing rows, so seeding order is list order on the server.
		table(table).add(o);
		return o;
	}

	/** a POST to the server as the logged-in shop (for set-up done on other screens) */
	static JsonObject post(String url, String json) throws Exception {
		// No request method is set; `setDoOutput(true)` makes `HttpURLConnection` send a POST once
		// the output stream is opened.
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setDoOutput(true);
		// Sends the token stored under the default preference key "token", or an empty string when
		// none is stored, so set-up goes in as the signed-in shop.
		c.setRequestProperty("Token", PreferenceManager.getDefaultSharedPreferences(
				RuntimeEnvironment.getApplication()).getString("token", ""));
		try (OutputStream os = c.getOutputStream()) {
			// The body is sent exactly as given, single-quoted form included; unlike the report
			// tests' helper, the reply's result code is not checked.
			os.write(json.getBytes(StandardCharsets.UTF_8));
		}
		// Reading the input stream is what performs the request; the whole reply must be a JSON
		// object.
		return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		// Fires the view's click listener synchronously; any network work it starts still needs a
		// `Flow.waitFor`.
		a.findViewById(id).performClick();
	}

	/** waits for a new dialog (not a loading one) and returns it */
	static Dialog dialog(Dialog before) throws InterruptedException {
		// A loading dialog may appear first while a request runs, so it is skipped until the real
		// dialog shows. The dialog passed in is excluded so that a dialog from an earlier step
		// does not count again.
		Flow.waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			// `before` may be null for the first dialog of a test; the null check on `d` still
			// excludes the case where no dialog has opened yet.
			return d != before && d != null && d.isShowing() && !(d instanceof LoadingDialog);
		});
		return ShadowDialog.getLatestDialog();
	}

	static void pick(Dialog list, int position) {
		// Expects a list dialog built on `R.id.dialog_list`; position is zero-based, so `pick(d,
		// 1)` chooses the second entry.
		ListView lv = list.findViewById(R.id.dialog_list);
		// The row view is built fresh from the adapter and passed to the click, since an unlaid
		// list may have no child for that position.
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
	}

	/** sets a date picker dialog's date (month from 1) and taps OK */
	static void date(Dialog picker, int year, int month, int day) {
		((DatePicker) picker.findViewById(R.id.dialog_datepicker)).updateDate(year, month - 1, day);
		// The date is set first and then OK is tapped, so the screen reads the updated picker when
		// the OK listener runs.
		picker.findViewById(R.id.ok_button).performClick();
	}

	static void confirm(Dialog confirm) {
		confirm.findViewById(R.id.ok_button).performClick();
	}

	static String toast() {
		// Reads the most recent toast even if an older test step showed it; asserts right after a
		// click rely on validation toasting synchronously.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void openMemberCard() throws Exception {
		// The system config grants 10 deposit and 50 points to each new card; the Amount and
		// Integral checks below depend on these values.
		post(ApiUrls.SET_SYSCONFIG, "{InitialGiveDeposit:'10',InitialGiveIntegral:'50'}");
		row("categories", "7", "{Name:'金卡'}");
		// Sort 2 places this custom field in the second slot, which is why `layout_field2` and
		// `FieldName2` are used below.
		row("fields", "1", "{FieldName:'车牌',Sort:2}");
		// An existing card 8001 lets the focus-loss check report a taken number.
		row("members", "1", "{MemberCard:'8001',MemberName:'老王',Status:'正常'}");
		RunACardActivity a = Robolectric.buildActivity(RunACardActivity.class).setup().get();
		// The screen loads custom fields and a default end date asynchronously; both must be in
		// place before the form is filled.
		Flow.waitFor(() -> a.findViewById(R.id.layout_field2).getVisibility() == View.VISIBLE
				&& !a.tvEndDate.getText().toString().startsWith("请选择"));
		assertEquals("会员办卡", ((TextView) a.findViewById(R.id.header_text)).getText().toString());
		assertEquals("车牌:", a.tvField2Label.getText().toString());
		// the card number is checked when the field loses focus; no answer shows before that
		TextView taken = a.findViewById(R.id.tv_member_card);
		assertEquals(View.GONE, taken.getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.iv_member_card).getVisibility());
		type(a, R.id.et_member_card, "8001");
		// The listener is called directly with `hasFocus` false, since the view never really loses
		// focus under Robolectric.
		a.etMemberCard.getOnFocusChangeListener().onFocusChange(a.etMemberCard, false);
		Flow.waitFor(() -> taken.getVisibility() == View.VISIBLE);
		assertEquals("卡号已存在", taken.getText().toString());
		assertEquals(View.GONE, a.findViewById(R.id.iv_member_card).getVisibility());
		type(a, R.id.et_member_card, "8002");
		a.etMemberCard.getOnFocusChangeListener().onFocusChange(a.etMemberCard, false);
		// A free number shows the tick icon and hides the taken-number text.
		Flow.waitFor(() -> a.findViewById(R.id.iv_member_card).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.findViewById(R.id.tv_member_card).getVisibility());

		fillCard(a, "8002", "张三");
		type(a, R.id.et_card_fee, "5");
		type(a, R.id.et_field2, "粤B12345");
		// The confirm dialog appears only when every local check passes; `submitCard` taps it.
		submitCard(a);
		Flow.waitFor(a::isFinishing);
		assertEquals("办卡成功", toast());
		JsonObject m = member("8002");
		assertEquals("张三", m.get("MemberName").getAsString());
		assertEquals("7", m.get("MemberCategoryId").getAsString());
		assertEquals("粤B12345", m.get("FieldName2").getAsString());
		// The birthday is stored without zero padding, as `fillCard` picked 1990, 3, 7.
		assertEquals("1990-3-7", m.get("MemberBirthday").getAsString());
		assertEquals(java.time.LocalDate.now().toString(), m.get("MemberCarStartDate").getAsString());
		// 100 typed as initial deposit plus the configured 10 gives 110; the card fee of 5 is not
		// added to the balance.
		assertEquals(110, m.get("Amount").getAsDouble(), 0.001);
		assertEquals(50, m.get("Integral").getAsDouble(), 0.001);
		assertEquals("正常", m.get("Status").getAsString());
		// The opening is the first log row, since the seeded rows wrote no log.
		assertEquals("开卡", table("log").get(0).get("Type").getAsString());
	}

	@Test
	public void searchPicksMemberForCaller() throws Exception {
		// Seeds 25 normal members: card "90"+(10+i), phone "139000000"+(10+i), balance i; for
		// example i = 12 gives card 9022, phone 13900000022 and balance 12.
		for (int i = 1; i <= 25; i++) {
			row("members", "" + i, "{MemberCard:'90" + (10 + i) + "',MemberName:'会员" + i + "',Phone:'139000000"
					+ (10 + i) + "',Status:'正常',Amount:" + i + "}");
		}
		// A lost card is added to show that search leaves it out: paging below tops out at 25, not
		// 26.
		row("members", "26", "{MemberCard:'9099',MemberName:'会员丢卡',Status:'已挂失'}");
		MemberRefund refund = Robolectric.buildActivity(MemberRefund.class).setup().get();
		click(refund, R.id.right_btn);
		// The request intent is kept so the search result can be fed back to the refund screen by
		// hand.
		Intent asked = shadowOf(refund).peekNextStartedActivityForResult().intent;
		MemberSearchActivity s = Flow.next(refund, MemberSearchActivity.class);
		click(s, R.id.button_next);
		assertEquals("请输入搜索内容", toast());
		// pulled down with the search box empty, the list stops refreshing at once
		View pull = s.findViewById(R.id.main_pull_refresh_view);
		// A drag of 400 px down with an empty box must not leave the list in its refreshing state.
		pull.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		pull.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 400, 0));
		pull.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 400, 0));
		assertFalse(Flow.texts(s).contains("正在刷新..."));
		type(s, R.id.editText_search, "会员");
		click(s, R.id.button_next);
		// The first page holds 20 rows; the footer refresh appends the remaining 5, and a header
		// refresh reloads page 1 only.
		Flow.waitFor(() -> s.memberItems.size() == 20);
		s.onFooterRefresh(null);
		Flow.waitFor(() -> s.memberItems.size() == 25);
		s.onHeaderRefresh(null);
		Flow.waitFor(() -> s.memberItems.size() == 20);
		assertTrue(Flow.texts(s).contains("会员1"));
		type(s, R.id.editText_search, "13900000022");
		click(s, R.id.button_next);
		Flow.waitFor(() -> s.memberItems.size() == 1);
		assertEquals("9022", s.memberItems.get(0).getMemberCard());
		// The tap returns the picked member through the result intent and finishes the search
		// screen.
		s.memberListView.performItemClick(null, 0, 0);
		assertTrue(s.isFinishing());
		shadowOf(refund).receiveResult(asked, Activity.RESULT_OK,
				shadowOf(s).getResultIntent());
		// The refund screen fills in name and balance from the returned member: member 12 has
		// balance 12.
		Flow.waitFor(() -> "会员12".equals(refund.memberNameView.getText().toString()));
		assertEquals("12", refund.memberBalanceView.getText().toString());
		// The search screen is already finishing but still handles input; an unmatched keyword
		// shows its empty view.
		type(s, R.id.editText_search, "没有这人");
		click(s, R.id.button_next);
		Flow.waitFor(() -> s.noDataLayout.getVisibility() == View.VISIBLE);
	}

	/** a member's record, found through the archive's search */
	MemberInfoEditActivity openRecord(String keyword) throws Exception {
		// Opens the archive and goes through its search, so the keyword must match exactly one
		// member or the wait never ends.
		VipFileActivity archive = Robolectric.buildActivity(VipFileActivity.class).setup().get();
		archive.toSearch(null);
		MemberSearchActivity s = Flow.next(archive, MemberSearchActivity.class);
		type(s, R.id.editText_search, keyword);
		click(s, R.id.button_next);
		Flow.waitFor(() -> s.memberItems.size() == 1);
		s.memberListView.performItemClick(null, 0, 0);
		MemberInfoEditActivity e = Flow.next(s, MemberInfoEditActivity.class);
		// The edit screen loads the member asynchronously; a non-empty card number means the load
		// finished.
		Flow.waitFor(() -> e.memberCardNumber.getText().length() > 0);
		return e;
	}

	@Test
	public void archiveListsAddsAndOpensMembers() throws Exception {
		row("categories", "7", "{Name:'金卡'}");
		// Twenty normal members plus one lost one: unlike search, the archive lists lost cards, so
		// a second page brings the count to 21.
		for (int i = 1; i <= 20; i++) {
			row("members", "m" + i, "{MemberCard:'50" + (10 + i) + "',MemberName:'会员" + i + "',Phone:'1390000"
					+ (1000 + i) + "',Status:'正常'}");
		}
		row("members", "m21", "{MemberCard:'5099',MemberName:'丢卡',Status:'已挂失'}");
		ActivityController<VipFileActivity> front = Robolectric.buildActivity(VipFileActivity.class).setup();
		VipFileActivity v = front.get();
		Flow.waitFor(() -> v.memberItems.size() == 20);
		assertTrue(Flow.texts(v).containsAll(Arrays.asList("会员档案", "5011", "会员1", "13900001001")));
		v.onFooterRefresh(null);
		Flow.waitFor(() -> v.memberItems.size() == 21);
		// The archive's add button opens the same card form, titled differently.
		click(v, R.id.right_button);
		RunACardActivity add = Flow.next(v, RunACardActivity.class);
		assertEquals("新增会员", ((TextView) add.findViewById(R.id.header_text)).getText().toString());
		Flow.waitFor(() -> !add.tvEndDate.getText().toString().startsWith("请选择"));
		fillCard(add, "5100", "新会员");
		submitCard(add);
		Flow.waitFor(add::isFinishing);
		// back at the front, the archive reloads from page 1
		front.pause().stop().restart().start().resume();
		Flow.waitFor(() -> v.memberItems.size() == 20);
		v.onFooterRefresh(null);
		// After the new member there are 22 rows over two pages; the new one comes last at index
		// 21, as rows append in insert order.
		Flow.waitFor(() -> v.memberItems.size() == 22);
		assertEquals("新会员", v.memberItems.get(21).getMemberName());
		v.memberListView.performItemClick(null, 21, 21);
		MemberInfoEditActivity e = Flow.next(v, MemberInfoEditActivity.class);
		Flow.waitFor(() -> "5100".equals(e.memberCardNumber.getText().toString()));
		assertEquals("新会员", e.memberName.getText().toString());
	}

	@Test
	public void archiveEditsMemberProfile() throws Exception {
		row("categories", "7", "{Name:'金卡'}");
		row("categories", "8", "{Name:'银卡'}");
		row("fields", "1", "{FieldName:'车牌',Sort:1}");
		// Gender "2" must show as the female button checked, and category 7 by name.
		row("members", "3", "{MemberCard:'7001',MemberName:'李四',Phone:'13911112222',MemberCategoryId:'7',"
				+ "MemberBirthday:'1990-3-7',FieldName1:'粤A1',MemberGender:'2',Status:'正常',Amount:20,MemberBankDeposit:15}");
		MemberInfoEditActivity e = openRecord("李四");
		assertEquals("性别", e.genderLabel.getText().toString());
		assertEquals("15", e.bankDepositView.getText().toString());
		assertEquals("会员档案", ((TextView) e.findViewById(R.id.textview_title)).getText().toString());
		assertEquals("金卡", e.categoryButton.getText().toString());
		assertEquals("粤A1", e.customField1.getText().toString());
		// The label comes from the fields table, loaded separately from the member, so it is
		// awaited on its own.
		Flow.waitFor(() -> "车牌:".equals(e.customFieldLabel1.getText().toString()));
		assertTrue(e.femaleButton.isChecked());
		type(e, R.id.editText_name, "李四四");
		// An invalid email is refused before any dialog, with no request made.
		type(e, R.id.editText_email, "bad");
		click(e, R.id.button_next);
		assertEquals("请输入正确的邮箱,或者不输入", toast());
		type(e, R.id.editText_email, "li@example.com");
		click(e, R.id.button_select_category);
		// Index 1 is the second category, 银卡 (id 8), which the stored row must show after saving.
		pick(dialog(null), 1);
		// The category list dialog is remembered so `dialog` waits for the confirm dialog opened
		// by the next tap, not this one.
		Dialog last = ShadowDialog.getLatestDialog();
		click(e, R.id.button_next);
		confirm(dialog(last));
		Flow.waitFor(e::isFinishing);
		assertEquals("修改成功", toast());
		JsonObject m = member("7001");
		assertEquals("8", m.get("MemberCategoryId").getAsString());
		// Editing the profile leaves the balance of 20 unchanged.
		assertEquals(20, m.get("Amount").getAsDouble(), 0.001);
		// Reopened by card number to prove the edits were saved, not just shown.
		MemberInfoEditActivity again = openRecord("7001");
		assertEquals("李四四", again.memberName.getText().toString());
		assertEquals("银卡", again.categoryButton.getText().toString());
		assertEquals("li@example.com", again.email.getText().toString());
	}

	@Test
	public void deleteMember() throws Exception {
		row("members", "4", "{MemberCard:'7002',MemberName:'王五',Phone:'13911113333',Status:'正常'}");
		MemberInfoEditActivity e = openRecord("王五");
		click(e, R.id.button_delete);
		// The delete asks for confirmation first; with no earlier dialog in this test, null is
		// passed.
		confirm(dialog(null));
		Flow.waitFor(e::isFinishing);
		assertEquals("删除成功", toast());
		assertEquals(null, member("7002"));
	}

	/** a member-card screen (loss, change card, delay, refund) with the member looked up by card */
	<T extends MemberBaseActivity> T cardScreen(Class<T> type, String card) throws Exception {
		// Query by card: the screen fills `memberCardView` once the server answers, and the helper
		// returns after that.
		T a = Robolectric.buildActivity(type).setup().get();
		a.cardNumberInput.setText(card);
		click(a, R.id.query_btn);
		Flow.waitFor(() -> card.equals(a.memberCardView.getText().toString()));
		return a;
	}

	@Test
	public void depositOntoCard() throws Exception {
		row("categories", "7", "{Name:'金卡'}");
		row("members", "5", "{MemberCard:'6001',MemberName:'赵六',Phone:'13911114444',MemberCategoryId:'7',Status:'正常',Amount:20}");
		ActivityController<DepositActivity> first = Robolectric.buildActivity(DepositActivity.class).setup();
		DepositActivity d2 = first.get();
		click(d2, R.id.topRightButton);
		MemberSearchActivity s = Flow.next(d2, MemberSearchActivity.class);
		type(s, R.id.editText_search, "赵六");
		click(s, R.id.button_next);
		Flow.waitFor(() -> s.memberItems.size() == 1);
		s.memberListView.performItemClick(null, 0, 0);
		// the pick reaches the deposit screen under the search (its onNewIntent), no second one
		Intent picked = shadowOf(s).getNextStartedActivity();
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
				.getActivityInfo(picked.getComponent(), 0).launchMode);
		// Robolectric does not route the intent by launch mode itself, so the controller delivers
		// it.
		first.newIntent(picked);
		Flow.waitFor(() -> "6001".equals(d2.memberCardText.getText().toString()));
		assertEquals("金卡", d2.levelText.getText().toString());
		assertEquals("20", d2.balanceText.getText().toString());
		assertEquals("13911114444", d2.mobileInput.getText().toString());
		type(d2, R.id.deposit_input, "150");
		click(d2, R.id.deposit_submit);
		confirm(dialog(null));
		Flow.waitFor(d2::isFinishing);
		assertEquals("存款成功", toast());
		// The 20 already on the card plus the 150 deposited gives 170, and the log records the 150
		// added.
		assertEquals(170, member("6001").get("Amount").getAsDouble(), 0.001);
		assertEquals("充值", table("log").get(0).get("Type").getAsString());
		assertEquals(150, table("log").get(0).get("Amount").getAsDouble(), 0.001);
	}

	@Test
	public void reportLossAndCancelIt() throws Exception {
		row("members", "5", "{MemberCard:'6001',MemberName:'赵六',Phone:'13911114444',Status:'正常',Amount:20}");
		LossManagementActivity a = cardScreen(LossManagementActivity.class, "6001");
		assertEquals("确定挂失", a.submitButton.getText().toString());
		assertEquals("正常", a.memberStatusView.getText().toString());
		// Checks run in order: reason, then phone present, then phone length; each refused tap
		// only toasts.
		click(a, R.id.submit_btn);
		assertEquals("请输入您的挂失原因", toast());
		type(a, R.id.new_card_value, "丢了");
		click(a, R.id.submit_btn);
		assertEquals("请输入短信通知电话号码", toast());
		// A seven-digit number is refused; the full eleven-digit one passes.
		type(a, R.id.member_mobile_edit, "1391111");
		click(a, R.id.submit_btn);
		assertEquals("电话号码有误，请重新输入", toast());
		type(a, R.id.member_mobile_edit, "13911114444");
		click(a, R.id.submit_btn);
		Flow.waitFor(a::isFinishing);
		assertEquals("挂失成功", toast());
		assertEquals("已挂失", member("6001").get("Status").getAsString());
		// a lost card is refused where lost cards are not shown
		DepositActivity d = Robolectric.buildActivity(DepositActivity.class).setup().get();
		type(d, R.id.deposit_member_input, "6001");
		click(d, R.id.deposit_queryMember);
		Flow.waitFor(() -> "该卡已挂失".equals(toast()));
		assertEquals("--", d.memberCardText.getText().toString());

		LossManagementActivity b = cardScreen(LossManagementActivity.class, "6001");
		// The same screen switches to the cancel-loss action once the card is lost.
		assertEquals("解除挂失", b.submitButton.getText().toString());
		// With the SMS option turned off, no phone number is asked for.
		click(b, R.id.sms_yes_no_no);
		click(b, R.id.submit_btn);
		assertEquals("请输入您的解除挂失原因", toast());
		type(b, R.id.new_card_value, "找到了");
		click(b, R.id.submit_btn);
		Flow.waitFor(b::isFinishing);
		assertEquals("解除挂失成功", toast());
		assertEquals("正常", member("6001").get("Status").getAsString());
		// Both the loss and its cancellation are logged, in that order.
		assertEquals("挂失", table("log").get(0).get("Type").getAsString());
		assertEquals("取消挂失", table("log").get(1).get("Type").getAsString());
	}

	@Test
	public void changeCardChargesFee() throws Exception {
		// The configured fee of 5 is taken from the balance on change: 30 minus 5 leaves 25 on the
		// new card.
		post(ApiUrls.SET_SYSCONFIG, "{ChangeCardFee:'5'}");
		// The old card is already lost, and a change is still allowed.
		row("members", "5", "{MemberCard:'6001',MemberName:'赵六',Status:'已挂失',Amount:30}");
		row("members", "6", "{MemberCard:'6009',MemberName:'钱七',Status:'正常'}");
		MemberChangeCard a = cardScreen(MemberChangeCard.class, "6001");
		click(a, R.id.submit_btn);
		assertEquals("请输入新卡号", toast());
		// 6009 belongs to another member, so the server refuses it only after the local checks
		// pass.
		type(a, R.id.new_card_value, "6009");
		click(a, R.id.submit_btn);
		assertEquals("请输入新密码", toast());
		type(a, R.id.member_newCard_pwd, "888888");
		click(a, R.id.layout_sms_no);
		click(a, R.id.submit_btn);
		Flow.waitFor(() -> "新卡号已存在".equals(toast()));
		type(a, R.id.new_card_value, "6002");
		click(a, R.id.submit_btn);
		Flow.waitFor(a::isFinishing);
		assertEquals("换卡成功", toast());
		JsonObject m = member("6002");
		assertEquals(25, m.get("Amount").getAsDouble(), 0.001);
		// The new password is stored as its MD5 digest.
		assertEquals(Md5Util.md5("888888"), m.get("Password").getAsString());
		// The member keeps the same row under the new number; nothing stays under 6001.
		assertEquals(null, member("6001"));
		JsonObject log = table("log").get(0);
		assertEquals("6001", log.get("MemberCard").getAsString());
		assertEquals("6002", log.get("MemberNewCard").getAsString());
	}

	@Test
	public void delayCardToNewEndDate() throws Exception {
		row("members", "5", "{MemberCard:'6001',MemberName:'赵六',Status:'正常',MemberCarEndDate:'2020-01-01'}");
		MemberDelay a = cardScreen(MemberDelay.class, "6001");
		assertEquals("2020-01-01", a.memberExpiryView.getText().toString());
		click(a, R.id.submit_btn);
		assertEquals("请选择新的到期时间", toast());
		click(a, R.id.layout_delay_date_visible);
		// The picker takes a 1-based month, and the screen shows the date zero-padded.
		date(dialog(null), 2030, 6, 1);
		assertEquals("2030-06-01", a.delayDateText.getText().toString());
		click(a, R.id.layout_sms_no);
		click(a, R.id.submit_btn);
		Flow.waitFor(a::isFinishing);
		assertEquals("延期成功", toast());
		assertEquals("2030-06-01", member("6001").get("MemberCarEndDate").getAsString());
		// The log keeps the end date from before the delay.
		assertEquals("2020-01-01", table("log").get(0).get("DueDate").getAsString());
	}

	@Test
	public void refundNoMoreThanBalance() throws Exception {
		row("members", "5", "{MemberCard:'6001',MemberName:'赵六',Status:'正常',Amount:50}");
		MemberRefund a = cardScreen(MemberRefund.class, "6001");
		click(a, R.id.submit_btn);
		assertEquals("请输入退款金额", toast());
		// A lone "." passes the empty check but is not a valid amount.
		type(a, R.id.new_card_value, ".");
		// The SMS option is turned off so that no phone check stands between the tap and the
		// amount checks.
		click(a, R.id.send_sms_no);
		click(a, R.id.submit_btn);
		assertEquals("退款金额有误，请重新输入", toast());
		// 50.01 is one cent above the 50 balance and is refused; exactly 50 is accepted and leaves
		// 0.
		type(a, R.id.new_card_value, "50.01");
		click(a, R.id.send_sms_no);
		click(a, R.id.submit_btn);
		assertEquals("退款金额 不能大于会员金额 ", toast());
		type(a, R.id.new_card_value, "50");
		click(a, R.id.submit_btn);
		Flow.waitFor(a::isFinishing);
		assertEquals("退款成功", toast());
		assertEquals(0, member("6001").get("Amount").getAsDouble(), 0.001);
		assertEquals("退款", table("log").get(0).get("Type").getAsString());
	}

	/** a lookup of a card that does not exist, after a good one, leaves no member to act on */
	@Test
	public void failedLookupClearsPreviousMember() throws Exception {
		row("members", "5", "{MemberCard:'6001',MemberName:'赵六',Status:'正常',Amount:50,Integral:300}");
		MemberRefund a = cardScreen(MemberRefund.class, "6001");
		a.cardNumberInput.setText("6999");
		click(a, R.id.query_btn);
		Flow.waitFor(() -> "未找到数据".equals(toast()));
		assertEquals(null, a.memberId);
		assertEquals("--", a.memberNameView.getText().toString());
		assertEquals("--", a.memberBalanceView.getText().toString());
		type(a, R.id.new_card_value, "10");
		click(a, R.id.send_sms_no);
		click(a, R.id.submit_btn);
		assertEquals("请输入会员卡号", toast());
		assertEquals(50, member("6001").get("Amount").getAsDouble(), 0.001);

		IntegralConvertActivity b = Robolectric.buildActivity(IntegralConvertActivity.class).setup().get();
		type(b, R.id.editCard, "6001");
		// `searchMember` is called directly instead of through a view click.
		b.searchMember();
		Flow.waitFor(() -> "6001".equals(b.memberCardLabel.getText().toString()));
		type(b, R.id.editCard, "6999");
		b.searchMember();
		// The failed search resets both the card and points labels to placeholders.
		Flow.waitFor(() -> "--".equals(b.memberCardLabel.getText().toString()));
		assertEquals("--", b.pointsLabel.getText().toString());
		click(b, R.id.btnSettle);
		assertEquals("会员卡号不能为空", toast());
	}

	@Test
	public void redeemPointsForGift() throws Exception {
		// Type 1 is a cashback gift worth 10 for 100 points; type 2 is a goods gift at 500 points.
		post(ApiUrls.ADD_INTEGRAL_SETTING, "{GiftType:1,GiftName:'返现10元',PointsDeducted:100,CashBack:10}");
		post(ApiUrls.ADD_INTEGRAL_SETTING, "{GiftType:2,GiftName:'毛巾',PointsDeducted:500}");
		row("members", "5", "{MemberCard:'6001',MemberName:'赵六',Status:'正常',Amount:5,Integral:300}");
		IntegralConvertActivity a = Robolectric.buildActivity(IntegralConvertActivity.class).setup().get();
		click(a, R.id.btnSettle);
		assertEquals("会员卡号不能为空", toast());
		click(a, R.id.text_top_op);
		Intent asked = shadowOf(a).peekNextStartedActivityForResult().intent;
		MemberSearchActivity s = Flow.next(a, MemberSearchActivity.class);
		type(s, R.id.editText_search, "6001");
		click(s, R.id.button_next);
		Flow.waitFor(() -> s.memberItems.size() == 1);
		s.memberListView.performItemClick(null, 0, 0);
		shadowOf(a).receiveResult(asked, Activity.RESULT_OK,
				shadowOf(s).getResultIntent());
		Flow.waitFor(() -> "6001".equals(a.memberCardLabel.getText().toString()));
		assertEquals("300", a.pointsLabel.getText().toString());
		click(a, R.id.text_choose_gift);
		Dialog gifts = dialog(null);
		ListView lv = gifts.findViewById(R.id.list);
		assertEquals(2, lv.getCount());
		// Index 1 is the towel at 500 points, more than the 300 held, so the server refuses the
		// exchange.
		lv.performItemClick(null, 1, 1);
		assertEquals("毛巾", a.giftPointsLabel.getText().toString());
		click(a, R.id.btnSettle);
		Flow.waitFor(() -> "积分不足".equals(toast()));
		click(a, R.id.text_choose_gift);
		((ListView) dialog(gifts).findViewById(R.id.list)).performItemClick(null, 0, 0);
		click(a, R.id.btnSettle);
		// Cashback: 300 - 100 leaves 200 points, and a balance of 5 + 10 gives 15.
		Flow.waitFor(() -> "200".equals(a.pointsLabel.getText().toString()));
		assertEquals("兑换成功", toast());
		assertEquals("15", a.balanceLabel.getText().toString());
		JsonObject log = table("log").get(0);
		assertEquals("积分兑换", log.get("Type").getAsString());
		assertEquals("返现10元", log.get("GiftName").getAsString());
	}

	/** fills the card form's required fields: first category, birthday 1990-3-7, password 1234, deposit 100 */
	static void fillCard(RunACardActivity a, String card, String name) throws Exception {
		// The order matters: the category dialog must be picked before the birthday tap, so
		// `dialog(categories)` finds the date picker and not the list.
		type(a, R.id.et_member_card, card);
		click(a, R.id.tv_category);
		Dialog categories = dialog(null);
		pick(categories, 0);
		click(a, R.id.et_birthday);
		// The category list is passed as the dialog to skip, since it may still be the latest
		// dialog when the birthday field is tapped.
		date(dialog(categories), 1990, 3, 7);
		type(a, R.id.et_member_name, name);
		type(a, R.id.et_pwd, "1234");
		type(a, R.id.et_confrim_pwd, "1234");
		type(a, R.id.et_member_phone, "13912345678");
		type(a, R.id.et_bank_deposit, "100");
	}

	/** taps 确定 on the card form; when the input checks pass, confirms the dialog */
	static void submitCard(RunACardActivity a) throws Exception {
		// The latest dialog before the tap tells a new confirm dialog apart from an older one.
		Dialog last = ShadowDialog.getLatestDialog();
		click(a, R.id.right_text);
		Dialog d = ShadowDialog.getLatestDialog();
		// A failed check shows only a toast, so no new `ConfirmDialog` appears and nothing is
		// tapped.
		if (d != last && d instanceof ConfirmDialog) {
			confirm(d);
		}
	}

	@Test
	public void openCardChecks() throws Exception {
		RunACardActivity a = Robolectric.buildActivity(RunACardActivity.class).setup().get();
		click(a, R.id.tv_category);
		Dialog ask = dialog(null);
		// With no categories yet, tapping the field asks whether to add one instead of listing
		// any.
		assertEquals("暂无会员类别，立即添加？", ((TextView) ask.findViewById(R.id.message)).getText().toString());
		ask.dismiss();
		// Seeded after the screen opened; the next category tap loads the list from the server
		// again.
		row("categories", "7", "{Name:'金卡'}");
		row("members", "1", "{MemberCard:'8001',MemberName:'老王',Status:'正常'}");
		click(a, R.id.tv_member_id_type);
		// Position 0 of the ID type list is the ID card, stored as type "1".
		pick(dialog(ask), 0);
		assertEquals("身份证", a.tvIdType.getText().toString());
		// Local checks run in the order these steps show: ID number, email, card, category,
		// password, phone length, deposit, birthday. Each refusal toasts before the next check
		// runs.
		type(a, R.id.et_id_dnumber, "110105194912310021");
		submitCard(a);
		assertEquals("请输入正确的身份证号,或者不输入", toast());
		type(a, R.id.et_id_dnumber, "11010519491231002X");
		type(a, R.id.et_email, "a@");
		submitCard(a);
		assertEquals("请输入正确的邮箱,或者不输入", toast());
		type(a, R.id.et_email, "");
		submitCard(a);
		assertEquals("请输入会员卡号", toast());
		type(a, R.id.et_member_card, "8001");
		type(a, R.id.et_member_name, "张三");
		submitCard(a);
		assertEquals("请选择会员类别", toast());
		click(a, R.id.tv_category);
		Dialog last = ShadowDialog.getLatestDialog();
		pick(dialog(last), 0);
		submitCard(a);
		assertEquals("请输入密码", toast());
		type(a, R.id.et_pwd, "1234");
		type(a, R.id.et_confrim_pwd, "4321");
		// A ten-digit phone is refused on length; the mismatched password confirmation is not
		// checked locally.
		type(a, R.id.et_member_phone, "1391234567");
		submitCard(a);
		assertEquals("手机号码位数必须是11位", toast());
		type(a, R.id.et_member_phone, "13912345678");
		submitCard(a);
		assertEquals("请输入初始存款", toast());
		// A deposit of 0 counts as entered.
		type(a, R.id.et_bank_deposit, "0");
		submitCard(a);
		assertEquals("请选择生日", toast());
		click(a, R.id.et_birthday);
		date(dialog(last), 1990, 3, 7);
		submitCard(a);
		// The card-exists and password-match checks come after the request starts, so they are
		// awaited.
		Flow.waitFor(() -> "卡号已存在".equals(toast()));
		type(a, R.id.et_member_card, "8002");
		submitCard(a);
		Flow.waitFor(() -> "两次密码不一致".equals(toast()));
		// The mismatch stops the save: the screen stays open and no 8002 row is written.
		assertTrue(!a.isFinishing() && member("8002") == null);
		type(a, R.id.et_confrim_pwd, "1234");
		submitCard(a);
		Flow.waitFor(a::isFinishing);
		assertEquals("1", member("8002").get("IdNumbeType").getAsString());
	}

	@Test
	public void depositChecks() throws Exception {
		row("members", "5", "{MemberCard:'6001',MemberName:'赵六',Phone:'13911114444',Status:'正常',Amount:20}");
		DepositActivity d = Robolectric.buildActivity(DepositActivity.class).setup().get();
		// Both querying and depositing require a card first.
		click(d, R.id.deposit_queryMember);
		assertEquals("请输入会员卡号", toast());
		type(d, R.id.deposit_input, "10");
		click(d, R.id.deposit_submit);
		assertEquals("请输入会员卡号", toast());
		type(d, R.id.deposit_member_input, "6009");
		click(d, R.id.deposit_queryMember);
		// An unknown card toasts from the server reply.
		Flow.waitFor(() -> "未找到数据".equals(toast()));
		type(d, R.id.deposit_member_input, "6001");
		click(d, R.id.deposit_queryMember);
		Flow.waitFor(() -> "6001".equals(d.memberCardText.getText().toString()));
		type(d, R.id.deposit_input, "");
		click(d, R.id.deposit_submit);
		assertEquals("请输入存款金额", toast());
		type(d, R.id.deposit_input, "10");
		type(d, R.id.deposit_mobile_input, "");
		click(d, R.id.deposit_submit);
		assertEquals("请输入短信通知电话号码", toast());
		// None of the refused taps changed the balance of 20.
		assertEquals(20, member("6001").get("Amount").getAsDouble(), 0.001);
	}
}
