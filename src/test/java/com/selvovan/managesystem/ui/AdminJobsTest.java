/*
 * End-to-end tests of shop administration. Each test registers a fresh shop on the shared
 * in-process server and opens a list screen. It then follows the screens that list starts, fills
 * fields, presses the confirm button and checks both the toasts and the rows the server stored in
 * that tenant's tables. Screens exchange results by hand: back() waits for a child screen to
 * finish and passes its result to the parent, which makes the parent reload. Rows can also be
 * seeded straight into tables with row(), which sets up lists without going through the UI.
 */
package com.selvovan.managesystem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beehook.managesystem.view.FooterRefreshListener;
import com.beehook.managesystem.view.HeaderRefreshListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvovan.managesystem.Flow;
import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.adapter.IntegralAdapter;
import com.selvovan.managesystem.util.Md5Util;
import com.selvovan.managesystem.widget.TopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/** Shop administration, from the screen a settings entry opens through the server to the result. */
@RunWith(RobolectricTestRunner.class)
public class AdminJobsTest {

	/**
	 * User name of the shop made for the current test. Tenant tables are reached through it.
	 */
	String user;

	@Before
	public void setUp() throws Exception {
		// Percent 100 gives a shop whose set-up is finished. A new shop per test means every table
		// starts empty.
		user = Flow.shop(100);
	}

	List<JsonObject> table(String name) {
		// Tests add to this list and later read the app's changes from it, so it is treated as the
		// server's own storage for that table.
		return Flow.server.tenant(user).table(name);
	}

	/** a row put straight into a tenant table, Id = ID = Code */
	JsonObject row(String table, String id, String json) {
		// Gson's parser is lenient here, so callers can write unquoted names and single-quoted
		// values.
		JsonObject o = JsonParser.parseString(json).getAsJsonObject();
		// The same id is set under Id, ID and Code, so a seeded row carries each of these id
		// fields.
		o.addProperty("Id", id);
		o.addProperty("ID", id);
		o.addProperty("Code", id);
		table(table).add(o);
		return o;
	}

	static String str(JsonObject o, String name) {
		return o.get(name).getAsString();
	}

	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static TextView right(Activity a, int topBar) {
		return ((TopBarLayout) a.findViewById(topBar)).getRightButton();
	}

	/** clicks row `pos` once the list shows `count` rows */
	static void pick(ListView lv, int count, int pos) throws InterruptedException {
		// Waiting for the exact count, not just any adapter, makes sure this load's reply is on
		// screen. isShown also requires the list and its parents to be visible.
		Flow.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == count && lv.isShown());
		// Builds the row view through the adapter and fires an item click as a tap would, with
		// both position and id set to pos.
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
	}

	/** waits for a dialog other than `before` to show */
	static Dialog dialog(Dialog before) throws InterruptedException {
		// Comparing with before lets a caller wait for a new dialog while an older one is still
		// the latest. Passing null accepts any dialog that is showing.
		Flow.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	static void confirm() throws InterruptedException {
		// Clicks ok on the next confirmation dialog that shows; each delete in these tests goes
		// through it.
		dialog(null).findViewById(R.id.ok_button).performClick();
	}

	/** waits for `child` to close and hands its result to `parent` */
	static void back(Activity parent, Activity child) throws InterruptedException {
		// These activities are built separately and are not linked. The child's result code and
		// data are therefore passed to the parent through receiveResult, with the child's starting
		// intent as the request.
		Flow.waitFor(child::isFinishing);
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void deleteProduct() throws Exception {
		// Two products are seeded. Row 0 is the one with code P1, as the title wait below
		// confirms.
		row("products", "91", "{ProductCode:'P1',ProductName:'可乐',SalesPrice:'3',ProductStocks:'10',ProductNatureId:'1'}");
		row("products", "92", "{ProductCode:'P2',ProductName:'雪碧',SalesPrice:'3',ProductStocks:'10',ProductNatureId:'1'}");
		GoodsManageActivity list = open(GoodsManageActivity.class);
		pick(list.goodsList, 2, 0);
		GoodsSingleActivity g = Flow.next(list, GoodsSingleActivity.class);
		// The detail fills itself from the server, so the test waits until the title shows the
		// product code before deleting.
		Flow.waitFor(() -> "P1".equals(g.titleLabel.getText().toString()));
		g.findViewById(R.id.btn_delete_product).performClick();
		confirm();
		// The list reloads on the returned result, so once the server row is gone it shrinks to
		// the one remaining product.
		back(list, g);
		assertEquals(1, table("products").size());
		Flow.waitFor(() -> list.goodsList.getAdapter().getCount() == 1);
		assertTrue(Flow.texts(list).contains("雪碧"));
	}

	@Test
	public void memberDiscounts() throws Exception {
		// One member category is seeded so the picker dialog has exactly one row.
		row("categories", "7", "{Name:'金卡'}");
		MemberDiscountActivity list = open(MemberDiscountActivity.class);
		Flow.waitFor(() -> list.noDataLayout.isShown());
		right(list, R.id.topBar).performClick();
		MemberDiscountSingleActivity add = Flow.next(list, MemberDiscountSingleActivity.class);
		TextView ok = right(add, R.id.topBar);
		// Each save with a required field missing stops at a toast. Fields are filled one at a
		// time to reach each check in order: category first, then discount.
		ok.performClick();
		assertEquals("会员类型不能为空", toast());
		// Calls the click handler directly with a null view. It opens a dialog whose type_list
		// lists the categories.
		add.chooseMemberCategory(null);
		pick(dialog(null).findViewById(R.id.type_list), 1, 0);
		assertEquals("金卡", add.categoryNameView.getText().toString());
		ok.performClick();
		assertEquals("折扣不能为空", toast());
		type(add, R.id.member_discount_new_value, "8.5");
		ok.performClick();
		back(list, add);
		// The stored rule keeps the category's code, the id seeded above, not its name.
		assertEquals("7", str(table("discounts").get(0), "MemberCategoryCode"));

		// edit: the list shows the rule; a changed rate is saved on the same row
		pick(list.listView, 1, 0);
		MemberDiscountSingleActivity edit = Flow.next(list, MemberDiscountSingleActivity.class);
		assertEquals("8.5", edit.discountInput.getText().toString());
		type(edit, R.id.member_discount_new_value, "9");
		right(edit, R.id.topBar).performClick();
		back(list, edit);
		// Still one row: saving an opened rule updates it instead of adding another.
		assertEquals(1, table("discounts").size());
		assertEquals("9", str(table("discounts").get(0), "Discount"));

		// Waits for the reloaded list to show the new rate, so the detail opened next is the
		// edited rule.
		Flow.waitFor(() -> Flow.texts(list).contains("9"));
		pick(list.listView, 1, 0);
		MemberDiscountSingleActivity del = Flow.next(list, MemberDiscountSingleActivity.class);
		del.findViewById(R.id.discount_item_delete_btn).performClick();
		confirm();
		back(list, del);
		assertTrue(table("discounts").isEmpty());
		Flow.waitFor(() -> list.noDataLayout.isShown());
	}

	@Test
	public void pointsGifts() throws Exception {
		IntegralSettingActivity list = open(IntegralSettingActivity.class);
		Flow.waitFor(() -> list.noDataLayout.isShown());
		// The right button on this list's top bar opens an empty detail for a new gift.
		right(list, R.id.main_top_bar_layout).performClick();
		IntegralSettingSingleActivity cash = Flow.next(list, IntegralSettingSingleActivity.class);
		TextView ok = right(cash, R.id.main_top_bar_layout);
		ok.performClick();
		assertEquals("返现金额不能为空", toast());
		// In the default cash-back mode, the amount and then the points are required, each with
		// its own toast.
		type(cash, R.id.input_greedy_points, "5");
		ok.performClick();
		assertEquals("兑换积分不能为空", toast());
		type(cash, R.id.input_points, "100");
		ok.performClick();
		back(list, cash);

		right(list, R.id.main_top_bar_layout).performClick();
		IntegralSettingSingleActivity goods = Flow.next(list, IntegralSettingSingleActivity.class);
		// Choosing the goods radio changes what is required: with points filled, the gift name is
		// still missing.
		goods.findViewById(R.id.radio_goods).performClick();
		type(goods, R.id.input_points, "300");
		right(goods, R.id.main_top_bar_layout).performClick();
		assertEquals("礼品名称不能为空", toast());
		type(goods, R.id.input_product_code, "雨伞");
		right(goods, R.id.main_top_bar_layout).performClick();
		back(list, goods);
		// Gifts are kept in the order added, so index 0 is the cash back (GiftType 1) and index 1
		// the goods gift (GiftType 2).
		JsonObject umbrella = table("gifts").get(1);
		assertEquals("1", str(table("gifts").get(0), "GiftType"));
		assertEquals("2", str(umbrella, "GiftType"));

		// edit the cash back: the detail names its type and fills the amounts
		pick(list.listView, 2, 0);
		IntegralSettingSingleActivity edit = Flow.next(list, IntegralSettingSingleActivity.class);
		TextView kind = edit.findViewById(R.id.text_integral_quantity);
		Flow.waitFor(() -> "现金返还".equals(kind.getText().toString()));
		// The amount typed as 5 comes back as 5.0 when the detail is filled from the stored gift.
		assertEquals("5.0", ((TextView) edit.findViewById(R.id.input_greedy_points)).getText().toString());
		type(edit, R.id.input_greedy_points, "8");
		right(edit, R.id.main_top_bar_layout).performClick();
		back(list, edit);
		// CashBack is read as a number and compared with zero tolerance.
		assertEquals(8, table("gifts").get(0).get("CashBack").getAsDouble(), 0);

		// Row 1 of the list is the goods gift, the one deleted next.
		pick(list.listView, 2, 1);
		IntegralSettingSingleActivity del = Flow.next(list, IntegralSettingSingleActivity.class);
		del.findViewById(R.id.btn_delete_product).performClick();
		confirm();
		back(list, del);
		// Checked by JsonObject equality, so the removed row must be absent from the table, not
		// merely changed.
		assertFalse(table("gifts").contains(umbrella));
		// Waiting for a single row confirms that the list reloaded after the delete.
		pick(list.listView, 1, 0);
	}

	@Test
	public void stores() throws Exception {
		StoreSettingActivity list = open(StoreSettingActivity.class);
		// Waits until the empty list has loaded and the add button is visible before using it.
		Flow.waitFor(() -> list.noDataLayout.isShown() && list.addButton.isShown());
		list.addButton.performClick();
		StoreDetailActivity add = Flow.next(list, StoreDetailActivity.class);
		TextView ok = right(add, R.id.top_bar);
		ok.performClick();
		// Save checks run in order: store number, then phone format, then e-mail format.
		assertEquals("门店编号不能为空", toast());
		type(add, R.id.store_no, "S2");
		type(add, R.id.store_name, "西门店");
		type(add, R.id.contact_text, "王五");
		type(add, R.id.contact_tel, "123");
		type(add, R.id.store_address, "西街1号");
		ok.performClick();
		assertEquals("你输入的手机号码有误，请重新输入", toast());
		type(add, R.id.contact_tel, "13912345678");
		type(add, R.id.email_text, "xi@");
		ok.performClick();
		assertEquals("你输入的邮箱地址有误，请重新输入", toast());
		// With the e-mail cleared the save goes through, so an empty e-mail passes the check.
		type(add, R.id.email_text, "");
		ok.performClick();
		back(list, add);
		assertEquals("门店添加成功", toast());
		assertEquals("西街1号", str(table("stores").get(0), "StoreAddress"));
		Flow.waitFor(() -> Flow.texts(list).contains("西门店"));

		// search, then edit and delete from the results
		list.toSearch(null);
		StoreSearchActivity search = Flow.next(list, StoreSearchActivity.class);
		assertEquals(View.VISIBLE, right(search, R.id.top_bar).getVisibility());
		type(search, R.id.search_field, "西");
		search.search(null);
		pick(search.listView, 1, 0);
		StoreDetailActivity found = Flow.next(search, StoreDetailActivity.class);
		Flow.waitFor(() -> "13912345678".equals(found.telEdit.getText().toString()));
		type(found, R.id.store_name, "西门旗舰店");
		right(found, R.id.top_bar).performClick();
		// The detail was started from the search screen, so its result goes back there and the
		// search results refresh.
		back(search, found);
		assertEquals("门店修改成功", toast());
		Flow.waitFor(() -> Flow.texts(search).contains("西门旗舰店"));
		pick(search.listView, 1, 0);
		StoreDetailActivity gone = Flow.next(search, StoreDetailActivity.class);
		Flow.waitFor(() -> "西门旗舰店".equals(gone.storeNameEdit.getText().toString()));
		gone.delete(null);
		confirm();
		back(search, gone);
		assertTrue(table("stores").isEmpty());
		Flow.waitFor(() -> search.noDataLayout.isShown());
		// Finishing search and handing its result to the list makes the list reload, and it shows
		// as empty too.
		search.finish();
		back(list, search);
		Flow.waitFor(() -> list.noDataLayout.isShown());

		// at the server's limit no more adding is offered
		row("stores", "81", "{StoreNo:'S1',StoreName:'东门店'}");
		row("stores", "82", "{StoreNo:'S3',StoreName:'南门店'}");
		row("stores", "83", "{StoreNo:'S4',StoreName:'北门店'}");
		list.onHeaderRefresh(null);
		Flow.waitFor(() -> list.addButton.getVisibility() == View.GONE);
	}

	@Test
	public void staff() throws Exception {
		// One store, so the shop picker offers exactly one choice.
		row("stores", "81", "{StoreNo:'S1',StoreName:'东门店'}");
		StaffManageActivity list = open(StaffManageActivity.class);
		Flow.waitFor(() -> list.noDataLayout.isShown());
		right(list, R.id.top_tabbar).performClick();
		StaffSingleActivity add = Flow.next(list, StaffSingleActivity.class);
		TextView ok = right(add, R.id.top_tabbar);
		// R.id.name holds the login name and R.id.mobile the password, as the login below shows.
		type(add, R.id.name, "zhang01");
		type(add, R.id.mobile, "654321");
		type(add, R.id.card_number, "E01");
		ok.performClick();
		assertEquals("所属店铺不能为空", toast());
		// Opens the shop picker. Its list is R.id.second_level inside the dialog.
		add.chooseShop(null);
		pick(dialog(null).findViewById(R.id.second_level), 1, 0);
		assertEquals("东门店", add.shopView.getText().toString());
		type(add, R.id.nick, "张三");
		// R.id.address carries the job, as the later check on the stored Job field shows.
		// R.id.email is validated with the identity-number message.
		type(add, R.id.address, "店员");
		type(add, R.id.email, "123");
		ok.performClick();
		assertEquals("请输入正确的身份证号", toast());
		type(add, R.id.email, "11010519491231002X");
		type(add, R.id.phone_et, "12");
		ok.performClick();
		assertEquals("请输入正确的联系电话", toast());
		type(add, R.id.phone_et, "13912345678");
		ok.performClick();
		back(list, add);
		JsonObject staff = table("staff").get(0);
		assertEquals("S1", str(staff, "StoreNo"));
		// The password is stored as its MD5 hash, the same form Flow.shop uses.
		assertEquals(Md5Util.md5("654321"), str(staff, "Password"));

		// search, then edit: the password box comes back empty and an empty one keeps the password
		list.toSearch(null);
		StaffSearchActivity search = Flow.next(list, StaffSearchActivity.class);
		type(search, R.id.search_input, "张");
		search.search(null);
		pick(search.listView, 1, 0);
		StaffSingleActivity edit = Flow.next(search, StaffSingleActivity.class);
		Flow.waitFor(() -> "东门店".equals(edit.shopView.getText().toString()));
		assertEquals("", edit.passwordEdit.getText().toString());
		type(edit, R.id.address, "店长");
		right(edit, R.id.top_tabbar).performClick();
		back(search, edit);
		// The staff object fetched earlier shows the new job, so the server updated that stored
		// row in place.
		assertEquals("店长", str(staff, "Job"));
		assertEquals(Md5Util.md5("654321"), str(staff, "Password"));

		// the staff account logs in without admin rights
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.login_et_username, "zhang01");
		type(login, R.id.login_et_password, "654321");
		login.login(null);
		Flow.waitFor(login::isFinishing);
		assertFalse(MsApplication.getInstance().isAdmin());

		// The search screen is still live after the login, so its list is reused to delete the
		// staff member.
		pick(search.listView, 1, 0);
		StaffSingleActivity del = Flow.next(search, StaffSingleActivity.class);
		del.delete(null);
		confirm();
		back(search, del);
		assertTrue(table("staff").isEmpty());
		Flow.waitFor(() -> search.noDataLayout.isShown());
	}

	/** pulling a list down reloads page 1, pulling it up adds the next page */
	@Test
	public void staffStoreAndGiftListsPage() throws Exception {
		// 25 rows per table. With pages of 20, as the waits below expect, page 1 shows 20 and page
		// 2 the remaining 5.
		for (int i = 1; i <= 25; i++) {
			row("staff", "e" + i, "{Name:'店员" + i + "',EmployeeNumber:'E" + i + "'}");
			row("stores", "s" + i, "{StoreNo:'S" + i + "',StoreName:'分店" + i + "'}");
			row("gifts", "g" + i, "{GiftType:'2',GiftName:'礼品" + i + "',Points:100}");
		}
		StaffManageActivity staff = open(StaffManageActivity.class);
		// The search screens page the same way once a search that matches every seeded row has
		// run.
		StaffSearchActivity found = open(StaffSearchActivity.class);
		type(found, R.id.search_input, "店员");
		found.search(null);
		StoreSearchActivity stores = open(StoreSearchActivity.class);
		type(stores, R.id.search_field, "分店");
		stores.search(null);
		StoreSettingActivity shops = open(StoreSettingActivity.class);
		IntegralSettingActivity gifts = open(IntegralSettingActivity.class);
		// Each screen is both a header and a footer refresh listener, and all three lists are
		// walked in the same screen order.
		List<HeaderRefreshListener> heads = Arrays.asList(staff, found, stores, shops, gifts);
		List<FooterRefreshListener> feet = Arrays.asList(staff, found, stores, shops, gifts);
		List<Supplier<Integer>> counts = Arrays.asList(() -> count(staff.listView), () -> count(found.listView),
				() -> count(stores.listView), () -> count(shops.listView),
				() -> gifts.listView.getAdapter() == null ? 0 : ((IntegralAdapter) gifts.listView.getAdapter()).getItems().size());
		for (Supplier<Integer> n : counts) {
			Flow.waitFor(() -> n.get() == 20);
		}
		// A footer refresh with a null view loads the next page and appends it: 20 + 5 = 25.
		feet.forEach(f -> f.onFooterRefresh(null));
		for (Supplier<Integer> n : counts) {
			Flow.waitFor(() -> n.get() == 25);
		}
		// A header refresh goes back to page 1 and replaces the rows, so each count drops back to
		// 20 instead of staying at 25.
		heads.forEach(h -> h.onHeaderRefresh(null));
		for (Supplier<Integer> n : counts) {
			Flow.waitFor(() -> n.get() == 20);
		}
	}

	static int count(ListView lv) {
		// Zero until an adapter is set, so waits can poll before the first load.
		return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount();
	}

	@Test
	public void paySettings() throws Exception {
		PaySettingActivity menu = open(PaySettingActivity.class);
		// Menu entries are click handlers called directly; each opens one gateway's form.
		menu.toAlipaydirectSetting(null);
		PayAlipaydirectSettingActivity ali = Flow.next(menu, PayAlipaydirectSettingActivity.class);
		type(ali, R.id.edt_partner_id, "2088001");
		type(ali, R.id.edt_key, "k1");
		type(ali, R.id.edt_notify_email, "pay@");
		// An incomplete notify e-mail is refused with a toast before anything is sent.
		ali.findViewById(R.id.save).performClick();
		assertEquals("通知邮箱格式不正确", toast());
		type(ali, R.id.edt_notify_email, "pay@shop.cn");
		ali.findViewById(R.id.save).performClick();
		// The form closes itself after a successful save, and the success toast is then checked.
		Flow.waitFor(ali::isFinishing);
		assertEquals("设置成功", toast());

		menu.toWechatSetting(null);
		PayWechatSettingActivity wx = Flow.next(menu, PayWechatSettingActivity.class);
		type(wx, R.id.edt_wechat_partner_id, "1230001");
		// With only the partner id filled, the save stops at the missing key.
		wx.findViewById(R.id.save).performClick();
		assertEquals("安全校验码不能为空", toast());
		type(wx, R.id.edt_wechat_key, "k2");
		type(wx, R.id.edt_wechat_email, "wx01");
		wx.findViewById(R.id.save).performClick();
		Flow.waitFor(wx::isFinishing);

		// opened again, the saved values come back and a change updates the same setting
		menu.toAlipaydirectSetting(null);
		PayAlipaydirectSettingActivity again = Flow.next(menu, PayAlipaydirectSettingActivity.class);
		Flow.waitFor(() -> "pay@shop.cn".equals(again.emailInput.getText().toString()));
		type(again, R.id.edt_key, "k9");
		again.findViewById(R.id.save).performClick();
		Flow.waitFor(again::isFinishing);
		// Two rows, one per gateway: saving the reopened form updated the first gateway's row
		// rather than adding one.
		assertEquals(2, table("paysettings").size());
		assertEquals("k9", str(table("paysettings").get(0), "PartnerKey"));

		// both gateways are now offered at checkout
		GoodsComsumeActivity sale = open(GoodsComsumeActivity.class);
		Flow.waitFor(() -> sale.alipayRadio.getVisibility() == View.VISIBLE && sale.wechatRadio.getVisibility() == View.VISIBLE);
		// The checkout holds pay ids 2 and 3 for the two gateways set up above.
		assertEquals(2, sale.alipayPayId);
		assertEquals(3, sale.wechatPayId);
	}
}
