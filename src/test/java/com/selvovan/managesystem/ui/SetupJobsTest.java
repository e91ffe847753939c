/*
 * Walks the first-run setup wizard and the shop profile screen end to end under Robolectric
 * against the in-process shop server reached through Flow. Each test creates its own shop at a
 * chosen setup progress, opens the wizard screen for that step with comefrom 0 (or 1 outside the
 * wizard) and checks both the screen and the server tenant's tables and profile. Three steps go
 * shop profile, member categories, then goods categories, then main, showing 0%, 60% and 80% along
 * the way. Tests drive the steps one after another, and the avatar tests check camera, gallery and
 * crop results by request codes 1, 2 and 3.
 */
package com.selvovan.managesystem.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovan.managesystem.Flow;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.widget.TopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

/** First-run wizard: shop profile, member categories, goods categories. */
@RunWith(RobolectricTestRunner.class)
public class SetupJobsTest {

	/**
	 * Set at the start of every test; table() reads from this shop's tenant, so it must be set
	 * first.
	 */
	private String user;

	/**
	 * comefrom 0 opens a screen as a wizard step and 1 opens it outside the wizard.
	 */
	static <T extends Activity> T open(Class<T> screen, int comefrom) {
		return Robolectric.buildActivity(screen, new Intent().putExtra("comefrom", comefrom)).setup().get();
	}

	private List<JsonObject> table(String name) {
		return Flow.server.tenant(user).table(name);
	}

	/** the latest dialog's list, once the reply has filled it */
	static ListView dialogList(int id) throws InterruptedException {
		// The list is filled by an asynchronous reply, so this waits until the latest dialog has
		// it and at least one item.
		Flow.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null
				&& ((ListView) ShadowDialog.getLatestDialog().findViewById(id)).getCount() > 0);
		return (ListView) ShadowDialog.getLatestDialog().findViewById(id);
	}

	/** the screen `from` starts once the reply has come */
	static <T extends Activity> T after(Activity from, Class<T> screen) throws InterruptedException {
		// Waits for the reply that makes from start its next screen, then builds that screen.
		Flow.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return Flow.next(from, screen);
	}

	static TextView rightButton(Activity a, int topBar) {
		return ((TopBarLayout) a.findViewById(topBar)).getRightButton();
	}

	/** the child screen, once it has closed, hands its result to the list that opened it */
	static void back(MemberListActivity list, Activity child) throws InterruptedException {
		// The child finishes only after its save or delete reply, so the result is read once it
		// has.
		Flow.waitFor(child::isFinishing);
		// Delivered with request code 0 straight to the list, which reloads from the server.
		list.onActivityResult(0, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	static void click(ListView list, int position) {
		// Lays out the rows so getChildAt(position) returns a view to pass with the click.
		shadowOf(list).populateItems();
		list.performItemClick(list.getChildAt(position), position, position);
	}

	@Test
	public void wizardStep1SavesShopProfile() throws Exception {
		// Progress 0 makes the shop screen start as step 1 and show 0%.
		user = Flow.shop(0);
		Flow.server.tenant(user).profile.addProperty("StoreName", "新店");
		ShopActivity shop = open(ShopActivity.class, 0);
		// Both the progress label and the seeded store name come from the load, so both are
		// awaited.
		Flow.waitFor(() -> "0%".equals(shop.headerLabel.getText().toString())
				&& "新店".equals(shop.storeNameEdit.getText().toString()));
		shop.storeNameEdit.setText("小店");
		shop.contactEdit.setText("王五");
		shop.phoneEdit.setText("13900000009");
		shop.chooseIndustry(null);
		// Position 2 is the industry whose name is checked on the next line.
		click(dialogList(R.id.type_list), 2);
		assertEquals("零售", shop.industryView.getText().toString());
		shop.nextStep(null);
		// Saving the profile moves on to member categories, whose label then shows 60%.
		MemberListActivity step2 = after(shop, MemberListActivity.class);
		Flow.waitFor(() -> "60%".equals(step2.titleText.getText().toString()));
		JsonObject profile = Flow.server.tenant(user).profile;
		assertEquals("小店", profile.get("StoreName").getAsString());
		assertEquals("零售", profile.get("IndustryName").getAsString());
	}

	@Test
	public void wizardStep2EditsMemberCategories() throws Exception {
		user = Flow.shop(60);
		MemberListActivity list = open(MemberListActivity.class, 0);
		Flow.waitFor(() -> "60%".equals(list.titleText.getText().toString()));
		rightButton(list, R.id.top_bar).performClick();
		MemberSingleActivity add = Flow.next(list, MemberSingleActivity.class);
		add.nameInput.setText("金卡");
		add.discountInput.setText("9");
		add.pointsInput.setText("1");
		add.amountInput.setText("10");
		add.requireIntegralInput.setText("100");
		add.requireAmountInput.setText("1000");
		rightButton(add, R.id.top_bar_layout).performClick();
		back(list, add);
		Flow.waitFor(() -> list.memberListView.getCount() == 1);

		click(list.memberListView, 0);
		MemberSingleActivity edit = Flow.next(list, MemberSingleActivity.class);
		Flow.waitFor(() -> "金卡".equals(edit.categoryNameText.getText().toString()));
		// A stored 0.9 comes back to the editor as 9.0, with one decimal.
		assertEquals("9.0", edit.discountInput.getText().toString());
		edit.discountInput.setText("8.5");
		rightButton(edit, R.id.top_bar_layout).performClick();
		back(list, edit);
		// 8.5 is saved as 8.5 / 10 = 0.85.
		Flow.waitFor(() -> "0.85".equals(table("categories").get(0).get("DiscountPercent").getAsString()));

		click(list.memberListView, 0);
		MemberSingleActivity del = Flow.next(list, MemberSingleActivity.class);
		del.delete(null);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
		back(list, del);
		Flow.waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
		assertTrue(table("categories").isEmpty());

		list.nextStep(null);
		GoodsActivity step3 = Flow.next(list, GoodsActivity.class);
		// Going on from member categories opens goods categories at 80%.
		Flow.waitFor(() -> "80%".equals(step3.stepText.getText().toString()));
	}

	@Test
	public void wizardStep3EditsGoodsCategoriesThenMain() throws Exception {
		user = Flow.shop(80);
		GoodsActivity goods = open(GoodsActivity.class, 0);
		Flow.waitFor(() -> "80%".equals(goods.stepText.getText().toString()));
		rightButton(goods, R.id.top_bar).performClick();
		// The right top-bar button opens the name dialog, whose text field has id password.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.password)).setText("饮料");
		dialog.findViewById(R.id.confirmbtn).performClick();
		Flow.waitFor(() -> goods.categoryList.getCount() == 1);

		// The row view is built from the adapter with no convert view; its right image renames and
		// its left image deletes.
		goods.categoryList.getAdapter().getView(0, null, goods.categoryList).findViewById(R.id.rightImage).performClick();
		dialog = ShadowDialog.getLatestDialog();
		EditText name = (EditText) dialog.findViewById(R.id.password);
		assertEquals("饮料", name.getText().toString());
		name.setText("果汁");
		dialog.findViewById(R.id.confirmbtn).performClick();
		Flow.waitFor(() -> "果汁".equals(table("productcategories").get(0).get("Name").getAsString()));

		goods.categoryList.getAdapter().getView(0, null, goods.categoryList).findViewById(R.id.leftImage).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
		Flow.waitFor(() -> goods.noDataLayout.getVisibility() == View.VISIBLE);
		assertTrue(table("productcategories").isEmpty());

		goods.nextStep(null);
		// The last step opens the main screen, finishes the wizard screen and raises the tenant's
		// progress to 100.
		Flow.next(goods, MainActivity.class);
		assertTrue(goods.isFinishing());
		Flow.waitFor(() -> Flow.server.tenant(user).percent == 100);
	}

	@Test
	public void shopProfileChecksEmptyFieldsInOrder() throws Exception {
		user = Flow.shop(0);
		Flow.server.tenant(user).profile.addProperty("StoreName", "新店");
		ShopActivity shop = open(ShopActivity.class, 0);
		Flow.waitFor(() -> "0%".equals(shop.headerLabel.getText().toString())
				&& "新店".equals(shop.storeNameEdit.getText().toString()));
		shop.storeNameEdit.setText("");
		// Each press shows the first empty field's message; the loop then fills that field with a
		// single space, so a space counts as filled. Industry is never chosen, so the fourth press
		// reports it.
		String[] expected = {"店铺名不能为空", "联系人不能为空", "手机号不能为空", "所属行业不能为空"};
		EditText[] fields = {shop.storeNameEdit, shop.contactEdit, shop.phoneEdit};
		for (int i = 0; i < expected.length; i++) {
			shop.nextStep(null);
			assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
			if (i < fields.length) {
				fields[i].setText(" ");
			}
		}
		// No press got past the checks, so no screen was started.
		assertEquals(null, shadowOf(shop).getNextStartedActivity());
		// Only the seeded StoreName is in the profile, so nothing was sent.
		assertEquals(1, Flow.server.tenant(user).profile.size());
	}

	@Test
	public void shopProfileEditedOutsideWizard() throws Exception {
		user = Flow.shop(100);
		JsonObject profile = Flow.server.tenant(user).profile;
		profile.addProperty("StoreName", "老店");
		profile.addProperty("Contact", "王五");
		profile.addProperty("Tel", "13900000009");
		profile.addProperty("Industry", "1");
		profile.addProperty("IndustryName", "餐饮");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.toShopSetting(null);
		ShopActivity shop = Flow.next(main, ShopActivity.class);
		Flow.waitFor(() -> "老店".equals(shop.storeNameEdit.getText().toString()));
		assertEquals("餐饮", shop.industryView.getText().toString());
		// The wizard tip is hidden when the screen is opened from the main screen.
		assertEquals(View.GONE, shop.tipLayout.getVisibility());
		shop.storeNameEdit.setText("新店");
		shop.nextStep(null);
		// Outside the wizard the screen still starts the member category screen after saving.
		after(shop, MemberListActivity.class);
		assertEquals("新店", profile.get("StoreName").getAsString());
		assertEquals("餐饮", profile.get("IndustryName").getAsString());
		// A new screen reloads the profile, showing the saved name next to the untouched phone
		// number.
		ShopActivity again = open(ShopActivity.class, 1);
		Flow.waitFor(() -> "新店".equals(again.storeNameEdit.getText().toString()));
		assertEquals("13900000009", again.phoneEdit.getText().toString());
	}

	@Test
	public void shopAvatarFromCameraCroppedAndUploaded() throws Exception {
		user = Flow.shop(100);
		ShopActivity shop = open(ShopActivity.class, 1);
		shop.selectHead(null);
		ShadowDialog.getLatestDialog().findViewById(R.id.first).performClick();
		// The first picker button starts the camera.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(shop).getNextStartedActivity().getAction());
		// A camera result with no data still leads to a crop request on the temporary file.
		shop.onActivityResult(1, Activity.RESULT_OK, null);
		Intent crop = shadowOf(shop).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertTrue(crop.getData().getPath().endsWith("/temp.jpg"));

		Bitmap picture = Bitmap.createBitmap(270, 270, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		// Request code 3 is the crop result; its bitmap goes under the key data.
		shop.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("data", picture));
		assertEquals(picture, ((BitmapDrawable) shop.avatarView.getDrawable()).getBitmap());
		JsonObject profile = Flow.server.tenant(user).profile;
		Flow.waitFor(() -> profile.has("Avatar"));
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.PNG, 100, png);
		// The profile's Avatar URL serves exactly the PNG encoding of the cropped bitmap at
		// quality 100.
		try (InputStream in = new URL(profile.get("Avatar").getAsString()).openStream()) {
			assertArrayEquals(png.toByteArray(), in.readAllBytes());
		}
		ShopActivity again = open(ShopActivity.class, 1);
		// the image loader hands its replies over in batches 100 ms apart
		Flow.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return ((BitmapDrawable) again.avatarView.getDrawable()).getBitmap().getWidth() == 270;
		});
	}

	@Test
	public void shopAvatarFromGalleryAndCancelledPicks() throws Exception {
		user = Flow.shop(100);
		ShopActivity shop = open(ShopActivity.class, 1);
		shop.selectHead(null);
		ShadowDialog.getLatestDialog().findViewById(R.id.second).performClick();
		assertEquals(Intent.ACTION_PICK, shadowOf(shop).getNextStartedActivity().getAction());
		// Cancelled gallery and camera results start nothing.
		shop.onActivityResult(2, Activity.RESULT_CANCELED, null);
		shop.onActivityResult(1, Activity.RESULT_CANCELED, null);
		assertEquals(null, shadowOf(shop).getNextStartedActivity());
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shop.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(picked));
		// The picked image's uri is handed to the crop request.
		assertEquals(picked, shadowOf(shop).getNextStartedActivity().getData());
		// a crop app that hands back no picture leaves the avatar as it was
		android.graphics.drawable.Drawable avatar = shop.avatarView.getDrawable();
		shop.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("outputX", 270));
		assertEquals(avatar, shop.avatarView.getDrawable());
	}
}
