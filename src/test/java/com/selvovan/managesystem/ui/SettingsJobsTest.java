/*
 * Drives the settings screens and the shop administration they lead to end to end under
 * Robolectric, against the in-process shop server reached through Flow. Each test starts with a
 * fresh logged-in shop from login(), so tenant tables begin empty. Tests then either seed the
 * server directly with call() or product(), or click through real activities. Asynchronous replies
 * are awaited with Flow.waitFor, and the server rows are read back to check what was sent. The
 * helpers grab the latest dialog, top-bar button or list row, so each step depends on the previous
 * one having shown exactly that dialog or screen.
 */
package com.selvovan.managesystem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovan.managesystem.Flow;
import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.LoadingDialog;
import com.selvovan.managesystem.util.AppUpdateUtil;
import com.selvovan.managesystem.widget.ConfirmDialog;
import com.selvovan.managesystem.widget.ThreeButtonDialog;
import com.selvovan.managesystem.widget.TopBarLayout;
import com.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import shopserver.ShopServer;

/** The settings screen and the shop administration it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

	/**
	 * Name of the shop created for the current test; productIsAddedWithAScannedCodeThenEdited
	 * replaces it with a second shop midway.
	 */
	String user;

	@Before
	public void login() throws Exception {
		// The argument matches the setup progress the wizard tests in SetupJobsTest start from;
		// 100 gives a shop past the wizard, so these screens open outside it.
		user = Flow.shop(100);
		MsApplication.getInstance().saveUserName(user);
	}

	@Test
	public void settingsHomeShowsTheShopAndOpensEachEntry() throws Exception {
		// Seeds the store name on the server before the activity exists, so the settings screen
		// can only show it by loading it.
		call("/api/shop/save", "{\"StoreName\":\"小店\"}");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A null view is enough because the handler only starts the next screen; Flow.next then
		// takes the started intent and builds that activity.
		main.toSetting(null);
		SettingActivity s = Flow.next(main, SettingActivity.class);
		// The nickname comes from an asynchronous reply, so it is polled; the account line is
		// filled straight from the saved user name and needs no wait.
		Flow.waitFor(() -> "小店".equals(s.tvNickname.getText().toString()));
		assertEquals(user, s.tvAccount.getText().toString());
		s.toShopSetting(null);
		opens(s, ShopSettingActivity.class);
		s.toPaySetting(null);
		opens(s, PaySettingActivity.class);
		s.toIntegralSetting(null);
		opens(s, IntegralSettingActivity.class);
		s.toLoginSetting(null);
		opens(s, LoginSettingActivity.class);
		s.toHelp(null);
		opens(s, HelpActivity.class);
		s.toAbout(null);
		opens(s, AboutActivity.class);
		s.selectHead(null);
		// Choosing an avatar only shows the three-button picker here; nothing is started until one
		// of its buttons is pressed.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ThreeButtonDialog && ShadowDialog.getLatestDialog().isShowing());
		// a crop app that hands back no picture, and a new intent to the screen, change nothing
		s.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("outputX", 270));
		s.onNewIntent(new Intent());
		assertFalse(s.isFinishing());
		// a staff login sees neither the shop nor the other section
		MsApplication.getInstance().saveAdmin(false);
		SettingActivity staff = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(View.GONE, staff.findViewById(R.id.rl_setting_section_top).getVisibility());
		assertEquals(View.GONE, staff.findViewById(R.id.rl_setting_section_bottom).getVisibility());
	}

	@Test
	public void updateCheckAndTheForcedUpdateDialog() throws Exception {
		SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(View.GONE, s.ivRedDot.getVisibility());
		// Request code 3 with an intent that has no bitmap extra is the case where the crop result
		// carries no picture.
		s.checkUpdate(null);
		Dialog progress = ShadowDialog.getLatestDialog();
		// The loading dialog is created but is already not showing when checkUpdate returns, so
		// the check leaves no spinner behind in this environment.
		assertTrue(progress instanceof LoadingDialog && !progress.isShowing());
		// the update SDK reports a new version (status 0) to the app's status listener
		com.umeng.update.UpdateResponse info = new com.umeng.update.UpdateResponse();
		info.updateLog = "发现新版本";
		// The listener's constructor is not reachable from this package, hence
		// getDeclaredConstructor plus setAccessible; it is built with the settings activity as its
		// context.
		Constructor<?> c = Class.forName("com.selvovan.managesystem.util.UpdateStatusListener")
				.getDeclaredConstructor(android.content.Context.class);
		c.setAccessible(true);
		((com.umeng.update.UmengUpdateListener) c.newInstance(s)).onUpdateReturned(0, info);
		Dialog forced = ShadowDialog.getLatestDialog();
		assertTrue(forced instanceof ConfirmDialog && forced.isShowing());
		assertEquals("发现新版本", text(forced, R.id.dialog_message));
		assertEquals("退出应用", text(forced, R.id.cancel_button));
		// Confirming the forced-update dialog starts the download, shown through the shared static
		// loading dialog in AppUpdateUtil.
		forced.findViewById(R.id.confirm_button).performClick();
		assertTrue(AppUpdateUtil.loadingDialog.isShowing());
		assertEquals("正在下载应用中...", text(AppUpdateUtil.loadingDialog, R.id.loading_message));
		// cancelling a forced update ends the app
		AppUpdateUtil.showUpdateDialog(info, true, s);
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
		assertEquals("非常抱歉，您需要更新应用才能继续使用", ShadowToast.getTextOfLatestToast());
		// ShadowProcess records the kill instead of ending the test JVM, and the activity is also
		// finished.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(s.isFinishing());
	}

	@Test
	public void systemParametersAreSavedAndShownAgain() throws Exception {
		// ChangeCardFee saved on the server appears in the flat-cost field, which shows how the
		// screen maps server keys to its views.
		call("/api/shop/sysconfig/save", "{\"ChangeCardFee\":3}");
		ShopSettingActivity ss = shopSetting();
		Flow.waitFor(() -> "3".equals(ss.flatCostView.getText().toString()));
		edit(() -> ss.preDepositEdit(null), "20");
		// a count that is no whole number is refused with a message, and nothing is sent
		edit(() -> ss.integralEdit(null), "1.5");
		// Pressing the top bar's right button validates all fields before any request, so the
		// fractional count stops the save here.
		confirm(ss, R.id.top_tabbar);
		assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
		assertFalse(ss.isFinishing());
		edit(() -> ss.integralEdit(null), "50");
		edit(() -> ss.cardTimeEdit(null), "1");
		// A blank value typed in the editor is dropped, and the previous "3" stays, as the next
		// assertion proves.
		edit(() -> ss.flatCostEdit(null), " ");
		assertEquals("3", ss.flatCostView.getText().toString());
		confirm(ss, R.id.top_tabbar);
		// The screen finishes only after the server accepts the save, so waiting on isFinishing
		// waits for the reply.
		Flow.waitFor(ss::isFinishing);
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		// the screen opened again shows what was saved
		ShopSettingActivity again = shopSetting();
		Flow.waitFor(() -> "20".equals(again.preDepositView.getText().toString()));
		assertEquals("50", again.integralView.getText().toString());
		assertEquals("1", again.cardLimitView.getText().toString());
		assertEquals("3", again.flatCostView.getText().toString());
	}

	@Test
	public void memberFieldsAreNamedAndLabelCardOpening() throws Exception {
		ShopSettingActivity ss = shopSetting();
		ss.toMemberField(null);
		MemberFieldActivity mf = Flow.next(ss, MemberFieldActivity.class);
		// Field 2 is left empty to check that an unnamed field is hidden on the card-opening
		// screen.
		mf.fieldInput1.setText("爱好");
		mf.fieldInput3.setText("车牌");
		confirm(mf, R.id.topBar);
		Flow.waitFor(mf::isFinishing);
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		// The card-opening screen adds a colon to each field name and hides the layout of a field
		// with no name.
		RunACardActivity run = Robolectric.buildActivity(RunACardActivity.class).setup().get();
		Flow.waitFor(() -> "车牌:".equals(run.tvField3Label.getText().toString()));
		assertEquals("爱好:", run.tvField1Label.getText().toString());
		assertEquals(View.VISIBLE, run.findViewById(R.id.layout_field1).getVisibility());
		assertEquals(View.GONE, run.findViewById(R.id.layout_field2).getVisibility());
		MemberFieldActivity again = Robolectric.buildActivity(MemberFieldActivity.class).setup().get();
		Flow.waitFor(() -> "车牌".equals(again.fieldInput3.getText().toString()));
	}

	@Test
	public void memberCategoryIsAddedEditedAndDeleted() throws Exception {
		ShopSettingActivity ss = shopSetting();
		ss.toMemberCategory(null);
		MemberListActivity list = Flow.next(ss, MemberListActivity.class);
		// An empty category list shows the no-data layout once the list reply arrives; waiting for
		// it keeps the later add from racing the first load.
		Flow.waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
		confirm(list, R.id.top_bar);
		MemberSingleActivity add = Flow.next(list, MemberSingleActivity.class);
		// A discount of 8.5 is typed on a ten-point scale and stored as a fraction: 8.5 / 10 =
		// 0.85, as checked below.
		fill(add, "金卡", "8.5", "1", "10", "100", "1000");
		confirm(add, R.id.top_bar_layout);
		Flow.waitFor(add::isFinishing);
		back(list, add);
		Flow.waitFor(() -> Flow.texts(list).contains("金卡"));
		JsonObject row = Flow.server.tenant(user).table("categories").get(0);
		// row keeps pointing at the server's own object, which the edit below expects the server
		// to update in place.
		assertEquals("0.85", row.get("DiscountPercent").getAsString());

		list.memberListView.performItemClick(null, 0, 0);
		MemberSingleActivity edit = Flow.next(list, MemberSingleActivity.class);
		// Item 0 opens the editor for that category, and the stored 0.85 is shown back as 8.5.
		Flow.waitFor(() -> "8.5".equals(edit.discountInput.getText().toString()));
		assertEquals("金卡", edit.categoryNameText.getText().toString());
		edit.discountInput.setText("9");
		edit.pointsInput.setText("2");
		confirm(edit, R.id.top_bar_layout);
		Flow.waitFor(edit::isFinishing);
		// 9 is sent as 9 / 10 = 0.90, with two decimals kept.
		assertEquals("0.90", row.get("DiscountPercent").getAsString());
		assertEquals("2", row.get("Integral").getAsString());
		back(list, edit);

		list.memberListView.performItemClick(null, 0, 0);
		MemberSingleActivity del = Flow.next(list, MemberSingleActivity.class);
		del.delete(null);
		// Deleting asks first; the category is only removed after the dialog's ok button.
		assertEquals("确定删除会员类别吗?", text(ShadowDialog.getLatestDialog(), R.id.message));
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
		Flow.waitFor(del::isFinishing);
		back(list, del);
		Flow.waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
		assertTrue(Flow.server.tenant(user).table("categories").isEmpty());
	}

	@Test
	public void memberCategoryChecks() throws Exception {
		// Function 1 opens the screen for adding; the delete case below uses function 2 with an id
		// for an existing category.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberSingleActivity.class).putExtra("function", 1);
		MemberSingleActivity add = Robolectric.buildActivity(MemberSingleActivity.class, intent).setup().get();
		// Columns are name, discount, points, amount, points to upgrade, amount to upgrade and the
		// expected toast. Each row breaks one rule while the earlier fields pass, so the order of
		// rows follows the order of checks. An empty discount passes. The last row has points 0
		// against amount 10, which breaks the rule that both are zero or neither is.
		String[][] cases = {
				{"", "", "1", "10", "100", "1000", add.getString(R.string.member_type_not_empty)},
				{"金卡", "11", "1", "10", "100", "1000", "折扣输入有误，确保范围为：0.1~10.0，且小数位不超过一位"},
				{"金卡", "8.55", "1", "10", "100", "1000", "折扣输入有误，确保范围为：0.1~10.0，且小数位不超过一位"},
				{"金卡", "", "", "10", "100", "1000", add.getString(R.string.integral_not_empty)},
				{"金卡", "", "1", "", "100", "1000", add.getString(R.string.money_not_empty)},
				{"金卡", "", "1", "10", "100", "", add.getString(R.string.requireamount_not_empty)},
				{"金卡", "", "1", "10", "", "1000", add.getString(R.string.requireintegral_not_empty)},
				{"金卡", "", "0", "10", "100", "1000", "积分比例二者同时为0，或者同时不为0"}};
		for (String[] c : cases) {
			// Cleared each pass so a case that showed no toast cannot be read as passing on the
			// previous case's text.
			ShadowToast.reset();
			fill(add, c[0], c[1], c[2], c[3], c[4], c[5]);
			confirm(add, R.id.top_bar_layout);
			assertEquals(c[6], ShadowToast.getTextOfLatestToast());
		}
		// No case reached the server, so the add screen never finished.
		assertFalse(add.isFinishing());
		// a category its members still use is not deleted
		JsonObject cat = new JsonObject();
		cat.addProperty("Id", "K1");
		cat.addProperty("DiscountPercent", "1.00");
		// K1 is put straight into the server table with a member that refers to it, so only the
		// server's own check can refuse the delete.
		Flow.server.tenant(user).table("categories").add(cat);
		JsonObject member = new JsonObject();
		member.addProperty("MemberCategoryId", "K1");
		Flow.server.tenant(user).table("members").add(member);
		intent = new Intent(RuntimeEnvironment.getApplication(), MemberSingleActivity.class).putExtra("function", 2).putExtra("id", "K1");
		MemberSingleActivity del = Robolectric.buildActivity(MemberSingleActivity.class, intent).setup().get();
		del.delete(null);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
		// The refusal comes back from the server, so it is polled, and the screen stays open.
		Flow.waitFor(() -> "该类别下还有会员".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(del.isFinishing());
	}

	@Test
	public void goodsCategoryIsAddedRenamedAndDeleted() throws Exception {
		ShopSettingActivity ss = shopSetting();
		ss.toGoodsCategory(null);
		GoodsActivity goods = Flow.next(ss, GoodsActivity.class);
		Flow.waitFor(() -> goods.noDataLayout.getVisibility() == View.VISIBLE);
		confirm(goods, R.id.top_bar);
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.confirmbtn).performClick();
		// An empty name is refused before any request, and the dialog stays open for a second try.
		assertEquals("商品类别不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) d.findViewById(R.id.password)).setText("饮料");
		d.findViewById(R.id.confirmbtn).performClick();
		Flow.waitFor(() -> Flow.texts(goods).contains("饮料"));
		assertFalse(d.isShowing());

		// The row view is built straight from the adapter, so its buttons can be clicked before
		// the list has laid out children; the right image renames.
		row(goods.categoryList, 0).findViewById(R.id.rightImage).performClick();
		d = ShadowDialog.getLatestDialog();
		assertEquals("饮料", text(d, R.id.password));
		((EditText) d.findViewById(R.id.password)).setText("果汁");
		d.findViewById(R.id.confirmbtn).performClick();
		Flow.waitFor(() -> Flow.texts(goods).contains("果汁"));
		assertFalse(d.isShowing());
		// The rename is checked on the server row as well as in the list.
		assertEquals("果汁", Flow.server.tenant(user).table("productcategories").get(0).get("Name").getAsString());

		// The left image on a row deletes, after confirmation.
		row(goods.categoryList, 0).findViewById(R.id.leftImage).performClick();
		assertEquals("确定删除商品类别吗?", text(ShadowDialog.getLatestDialog(), R.id.message));
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
		Flow.waitFor(() -> goods.noDataLayout.getVisibility() == View.VISIBLE);
		assertTrue(Flow.server.tenant(user).table("productcategories").isEmpty());
	}

	@Test
	public void goodsAreListedPagedAndSearched() throws Exception {
		// 25 products with item 7 named apart from the rest, so a search for the shared word
		// matches 24 and the other name matches 1.
		for (int i = 1; i <= 25; i++) {
			product(user, "P" + i, (i == 7 ? "可乐" : "商品" + i), "2.5");
		}
		ShopSettingActivity ss = shopSetting();
		ss.toGoodsManager(null);
		GoodsManageActivity manage = Flow.next(ss, GoodsManageActivity.class);
		// Pages hold 20 rows: the first load shows 20 of 25.
		Flow.waitFor(() -> count(manage.goodsList) == 20);
		// the footer loads more, the header reloads page 1
		manage.onFooterRefresh(null);
		// The second page adds the remaining 5, giving 25.
		Flow.waitFor(() -> count(manage.goodsList) == 25);
		manage.onHeaderRefresh(null);
		// A header refresh drops back to page 1 only, 20 rows, not 45.
		Flow.waitFor(() -> count(manage.goodsList) == 20);
		// back from the editor with two pages shown: page 1 again, no row twice
		manage.onFooterRefresh(null);
		Flow.waitFor(() -> count(manage.goodsList) == 25);
		// Clicking a row starts the product editor; its result is handed back at once with
		// RESULT_OK, as if an edit had been saved.
		manage.goodsList.performItemClick(null, 0, 0);
		shadowOf(manage).receiveResult(shadowOf(manage).getNextStartedActivity(), Activity.RESULT_OK, null);
		// A result from the editor reloads page 1 in place of the two pages shown, so the count
		// falls from 25 to 20 with no row twice.
		Flow.waitFor(() -> count(manage.goodsList) == 20);

		manage.toSearch(null);
		GoodsSearchActivity search = Flow.next(manage, GoodsSearchActivity.class);
		((EditText) search.findViewById(R.id.activity_goods_search_search_input)).setText("商品");
		search.search(null);
		// The same paging holds for search: 20 of the 24 matches, then 24 after the footer.
		Flow.waitFor(() -> count(search.goodsList) == 20);
		search.onFooterRefresh(null);
		Flow.waitFor(() -> count(search.goodsList) == 24);
		search.goodsList.performItemClick(null, 0, 0);
		shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivity(), Activity.RESULT_OK, null);
		// Returning from the editor during a search also reloads page 1 of the same query.
		Flow.waitFor(() -> count(search.goodsList) == 20);
		((EditText) search.findViewById(R.id.activity_goods_search_search_input)).setText("可乐");
		search.search(null);
		Flow.waitFor(() -> count(search.goodsList) == 1);
		assertTrue(Flow.texts(search).contains("可乐"));
		((EditText) search.findViewById(R.id.activity_goods_search_search_input)).setText("没有");
		search.search(null);
		// A query with no match shows the empty layout and its message in place of the list.
		Flow.waitFor(() -> search.emptyLayout.getVisibility() == View.VISIBLE);
		assertTrue(Flow.texts(search).contains("无匹配的商品"));
	}

	@Test
	public void productIsAddedWithAScannedCodeThenEdited() throws Exception {
		// A second shop owns the scanned code with a maker set, to show that the scan lookup finds
		// a product outside the current shop.
		String other = Flow.shop(100);
		product(other, "6923450601", "可乐", "3");
		Flow.server.tenant(other).table("products").get(0).addProperty("Vender", "饮料厂");
		// From here the test works as a new shop with only category C1, so its goods list starts
		// empty.
		user = Flow.shop(100);
		JsonObject cat = new JsonObject();
		cat.addProperty("Id", "C1");
		cat.addProperty("Code", "C1");
		cat.addProperty("Name", "饮料");
		Flow.server.tenant(user).table("productcategories").add(cat);

		ShopSettingActivity ss = shopSetting();
		ss.toGoodsManager(null);
		GoodsManageActivity manage = Flow.next(ss, GoodsManageActivity.class);
		Flow.waitFor(() -> manage.emptyLayout.getVisibility() == View.VISIBLE);
		confirm(manage, R.id.activity_goods_manage_topbar);
		GoodsSingleActivity add = Flow.next(manage, GoodsSingleActivity.class);
		add.scanBarCode(null);
		Intent scan = shadowOf(add).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		// The capture screen's result carries the code under scan_result; the editor then looks
		// the code up and fills in name, code and maker.
		shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scan_result", "6923450601"));
		Flow.waitFor(() -> "可乐".equals(add.productNameInput.getText().toString()));
		assertEquals("6923450601", add.barCodeInput.getText().toString());
		// The other shop's maker ends up in the remark field.
		assertEquals("饮料厂", add.remarkInput.getText().toString());
		add.chooseProductType(null);
		pick("饮料");
		add.chooseProductNature(null);
		// The picked nature is stored as ProductNatureId "1", checked below.
		pick("实物类");
		add.priceInput.setText("3.5");
		add.quantityCounter.setNumber(10);
		confirm(add, R.id.main_top_bar_layout);
		Flow.waitFor(add::isFinishing);
		back(manage, add);
		Flow.waitFor(() -> count(manage.goodsList) == 1);
		JsonObject p = Flow.server.tenant(user).table("products").get(0);
		assertEquals("C1", p.get("ProductCategoryCode").getAsString());
		// Stock is taken from the quantity counter, 10 here, not the 5 of the other shop's
		// product.
		assertEquals("1", p.get("ProductNatureId").getAsString());
		assertEquals("10", p.get("ProductStocks").getAsString());

		manage.goodsList.performItemClick(null, 0, 0);
		GoodsSingleActivity edit = Flow.next(manage, GoodsSingleActivity.class);
		Flow.waitFor(() -> "可乐".equals(edit.productNameInput.getText().toString()));
		// When editing, the title shows the product code.
		assertEquals("6923450601", edit.titleLabel.getText().toString());
		// an emptied price is refused, not sent
		edit.priceInput.setText("");
		confirm(edit, R.id.main_top_bar_layout);
		assertEquals("价格请输入数字", ShadowToast.getTextOfLatestToast());
		edit.priceInput.setText("4");
		confirm(edit, R.id.main_top_bar_layout);
		Flow.waitFor(edit::isFinishing);
		// p is the row read before the edit, so the new price must have been written into that
		// same object.
		assertEquals(4, p.get("SalesPrice").getAsDouble(), 0.001);
	}

	@Test
	public void productChecks() throws Exception {
		product(user, "6901", "可乐", "3");
		GoodsSingleActivity add = Robolectric.buildActivity(GoodsSingleActivity.class).setup().get();
		confirm(add, R.id.main_top_bar_layout);
		assertEquals("商品名称不能为空", ShadowToast.getTextOfLatestToast());
		add.productNameInput.setText("雪碧");
		confirm(add, R.id.main_top_bar_layout);
		assertEquals("请选择商品类别", ShadowToast.getTextOfLatestToast());
		// no category yet: the picker offers to add one
		add.chooseProductType(null);
		Flow.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& "暂无商品类别，立即添加？".equals(text(ShadowDialog.getLatestDialog(), R.id.message)));
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
		// The add-category prompt opens the goods category screen with comefrom 2.
		assertEquals(2, Flow.next(add, GoodsActivity.class).getIntent().getIntExtra("comefrom", -1));
		// a category picked closes the picker: the list is asked for once, and no later reply opens it again
		JsonObject cat = new JsonObject();
		cat.addProperty("Code", "C1");
		cat.addProperty("Name", "饮料");
		ShopServer.Tenant shop = Flow.server.tenant(user);
		shop.table("productcategories").add(cat);
		add.chooseProductType(null);
		// Polls for up to 10 seconds, 10 ms apart, for a shown dialog that has a list.
		long end = System.currentTimeMillis() + 10000;
		Dialog pick = null;
		while (pick == null) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			synchronized (shop) { // the server answers no further request of the shop's until the pick
				// The main looper is idled only while the shop is held, so the list dialog can be
				// shown and clicked before any further reply for this shop gets through.
				shadowOf(Looper.getMainLooper()).idle();
				Dialog shown = ShadowDialog.getLatestDialog();
				if (shown != null && shown.isShowing() && shown.findViewById(R.id.list) != null) {
					pick = shown;
					((ListView) pick.findViewById(R.id.list)).performItemClick(null, 0, 0);
				}
			}
		}
		// Leaves time for a late reply to arrive after the pick; the dialog must still be closed
		// after that reply is handled.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(pick.isShowing());
		assertEquals("C1", add.categoryCode);
		// a code the shop already has is refused by the server
		add.categoryCode = "C1";
		add.barCodeInput.setText("6901");
		confirm(add, R.id.main_top_bar_layout);
		// Code 6901 was seeded for this shop in the first line of the test, so the server refuses
		// it and the screen stays open.
		Flow.waitFor(() -> "商品编码已存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(add.isFinishing());
	}

	// ---- helpers ----

	/** the shop settings screen, opened from the settings screen */
	private ShopSettingActivity shopSetting() {
		// A fresh SettingActivity is used, so each call gives a separate chain of screens.
		SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
		s.toShopSetting(null);
		return Flow.next(s, ShopSettingActivity.class);
	}

	private static void opens(Activity from, Class<?> expected) {
		// Consumes the started intent, so each call checks the next screen started since the
		// previous call.
		assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	/** presses the right button of a screen's top bar */
	private static void confirm(Activity a, int topBar) {
		((TopBarLayout) a.findViewById(topBar)).getRightButton().performClick();
	}

	/** opens a value editor, types the value and confirms */
	private static void edit(Runnable open, String value) {
		// The editor dialog must be the latest one shown; the value goes into the dialog's
		// EditText with id password.
		open.run();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.password)).setText(value);
		d.findViewById(R.id.confirmbtn).performClick();
	}

	/** picks a row by its text once the list dialog offering it has loaded */
	private static void pick(String name) throws InterruptedException {
		// Waits until the list dialog is showing and holds the row, since the list arrives with a
		// server reply.
		Flow.waitFor(() -> row(name) >= 0);
		ListView lv = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
		// The row index is looked up again at click time and passed as both position and id.
		lv.performItemClick(null, row(name), row(name));
	}

	private static int row(String name) {
		Dialog d = ShadowDialog.getLatestDialog();
		// Returns -1 when no dialog is showing, when it has no list, or when no row's item equals
		// the name.
		ListView lv = d == null || !d.isShowing() ? null : (ListView) d.findViewById(R.id.list);
		for (int i = 0; lv != null && i < count(lv); i++) {
			if (name.equals(lv.getItemAtPosition(i))) {
				return i;
			}
		}
		return -1;
	}

	/** name, discount, points, amount, points to upgrade, amount to upgrade */
	private static void fill(MemberSingleActivity a, String name, String discount, String points, String amount,
			String reqPoints, String reqAmount) {
		a.nameInput.setText(name);
		a.discountInput.setText(discount);
		a.pointsInput.setText(points);
		a.amountInput.setText(amount);
		a.requireIntegralInput.setText(reqPoints);
		a.requireAmountInput.setText(reqAmount);
	}

	/** hands the child's result back to the screen that started it */
	private static void back(Activity parent, Activity child) {
		// Robolectric matches the child's starting intent to the parent's request to find the
		// request code, then delivers the child's result code and data.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	private static int count(ListView lv) {
		// A list whose adapter is not set yet counts as 0 rows, so polling can start before the
		// first reply.
		return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount();
	}

	private static View row(ListView lv, int i) {
		// A null convert view makes the adapter build a new row view each call.
		return lv.getAdapter().getView(i, null, lv);
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	private static void product(String shop, String code, String name, String price) {
		JsonObject p = new JsonObject();
		// The same code is stored under Id, ID and ProductCode, and stock is fixed at 5.
		p.addProperty("Id", code);
		p.addProperty("ID", code);
		p.addProperty("ProductCode", code);
		p.addProperty("ProductName", name);
		p.addProperty("SalesPrice", price);
		p.addProperty("ProductStocks", 5);
		Flow.server.tenant(shop).table("products").add(p);
	}

	/** a request straight to the server as the logged-in shop (GET without a body) */
	private static String call(String path, String json) throws Exception {
		// The token saved at login is sent as a header, so the request runs as the logged-in shop;
		// an absent token sends an empty one.
		HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.serverHost + path).openConnection();
		c.setRequestProperty("Token", PreferenceManager.getDefaultSharedPreferences(
				RuntimeEnvironment.getApplication()).getString("token", ""));
		// Writing a body turns the request into a POST; with null json it stays a GET.
		if (json != null) {
			c.setDoOutput(true);
			try (OutputStream os = c.getOutputStream()) {
				os.write(json.getBytes(StandardCharsets.UTF_8));
			}
		}
		String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The reply must hold the quoted code "0000"; otherwise the assertion fails with the whole
		// reply as its message.
		assertTrue(reply, reply.contains("\"0000\""));
		return reply;
	}
}
