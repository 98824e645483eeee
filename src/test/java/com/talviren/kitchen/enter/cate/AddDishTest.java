/*
 * Drives the add-dish flow end to end under Robolectric. Each test opens a kitchen, picks a
 * category in the two-level picker that leads into CateAddActivity, then checks the goods record
 * on the test server through goods(id). The first test adds two captioned pictures with
 * addPicture, reorders them in CateEditorActivity, saves a name and price, then checks the dish in
 * the kitchen list and through two ShopApi queries. The other two tests check that saving is
 * refused without a name or price, and that changing the category keeps the add screen and its
 * typed name. Robo.server() runs before each test and Robo.logOut() after it.
 */
package com.talviren.kitchen.enter.cate;

import static com.talviren.kitchen.Robo.click;
import static com.talviren.kitchen.Robo.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.resp.GoodsListResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Add a dish from the dashboard: category (GOODS_CATALOG), goods id (GOODS_ID), pictures with captions and order, name and price (ADD_FOODS). */
@RunWith(RobolectricTestRunner.class)
public class AddDishTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	@Test
	public void aNewDishWithTwoCaptionedPicturesShowsInTheListAndToBuyers() throws IOException {
		MerchantDto merchant = KitchenFixture.openKitchen("13970000011");

		// CateAddActivity.goodsId is static and keeps the value left by an earlier test, so it is
		// captured first; waiting for it to change is how the test learns the id of the newly
		// created goods.
		int earlier = CateAddActivity.goodsId;
		CateSelectActivity select = KitchenFixture.tap(R.id.add_cate_tv, CateSelectActivity.class);
		// The picker's first level loads asynchronously, and four rows is what this fixture's
		// category tree yields. Reading rows before they arrive would fail.
		Robo.waitFor(() -> select.listView.getAdapter().getCount() == 4);
		assertEquals("家常菜", row(select.listView, 0));
		// Picking row 0 on the top level replaces the rows with the second level in the same
		// activity, so row 0 then reads 川菜. The second pick finishes the picker.
		pick(select.listView, 0);
		assertEquals("川菜", row(select.listView, 0));
		pick(select.listView, 0);
		assertTrue(select.isFinishing());

		CateAddActivity add = Robo.next(CateAddActivity.class);
		assertEquals("家常菜●川菜", add.mCategory.getText().toString());
		Robo.waitFor(() -> CateAddActivity.goodsId != earlier);
		int goodsId = CateAddActivity.goodsId;
		// The goods record already exists on the server with the chosen type 101 before any name
		// or price is entered.
		assertEquals(101, goods(goodsId).get("typeId").getAsInt());

		// First picture from the placeholder, second from the grid's upload cell, each with a caption.
		add.mNormal.performClick();
		addPicture(add, "外焦里嫩");
		// Each save in the editor uploads at once; the size of goodsPic on the server, not the
		// screen, confirms it.
		Robo.waitFor(() -> goods(goodsId).getAsJsonArray("goodsPic").size() == 1);
		Robo.idle(Duration.ofMillis(100));
		// With one picture the grid holds two children: the picture, and the upload cell at index
		// 1 that the next click targets.
		assertEquals(2, add.noScrollgridview.getChildCount());
		add.noScrollgridview.performItemClick(add.noScrollgridview.getChildAt(1), 1, 1);
		addPicture(add, "切面");
		Robo.waitFor(() -> goods(goodsId).getAsJsonArray("goodsPic").size() == 2);

		// The second picture becomes the main one (position 1 → 1).
		add.noScrollgridview.getAdapter().getView(1, null, add.noScrollgridview).findViewById(R.id.ivDelete).performClick();
		CateEditorActivity reorder = Robo.next(CateEditorActivity.class);
		assertEquals("切面", reorder.mContent.getText().toString());
		// The count shows the picture's one-based position, 2 for the second picture. mReduce
		// lowers it to 1, which makes it the main picture.
		assertEquals("2", reorder.mCount.getText().toString());
		reorder.mReduce.performClick();
		Robo.idle(Duration.ofMillis(100));
		assertEquals("1", reorder.mCount.getText().toString());
		click(reorder, R.id.cate_save_tv);
		Robo.waitFor(reorder::isFinishing);
		// After saving, both the server's goodsPic order and CateAddActivity's static picList put
		// 切面 first, so the backend and the screen's shared list are both checked.
		JsonArray pics = goods(goodsId).getAsJsonArray("goodsPic");
		assertEquals("切面", pics.get(0).getAsJsonObject().get("content").getAsString());
		assertEquals("外焦里嫩", pics.get(1).getAsJsonObject().get("content").getAsString());
		assertEquals("切面", CateAddActivity.picList.get(0).getContent());

		add.mFoodsName.setText("麻婆豆腐1011");
		add.mPrice.setText("26");
		click(add, R.id.cate_add_save_button);
		Robo.waitFor(add::isFinishing);
		JsonObject saved = goods(goodsId);
		assertEquals("麻婆豆腐1011", saved.get("name").getAsString());
		// The price typed as "26" is stored as a number and compared as 26.0 with zero tolerance.
		assertEquals(26.0, saved.get("price").getAsDouble(), 0);
		assertEquals(101, saved.get("typeId").getAsInt());

		// The kitchen's dish list and the buyers' goods list and shop page show it.
		CateActivity cate = KitchenFixture.tap(R.id.kitchen_login_cate, CateActivity.class);
		// The "all" radio button carries the count in its label, so waiting for "全部(1)" waits for
		// the list to load.
		Robo.waitFor(() -> "全部(1)".equals(cate.rbAll.getText().toString()));
		ListView list = ((CateActivity.DataFragment) cate.getSupportFragmentManager().getFragments().get(0)).listView;
		// The expected text ends in a newline, the form Robo.text returns for a single text view.
		assertEquals("麻婆豆腐1011\n", Robo.text(list.getAdapter().getView(0, null, list).findViewById(R.id.name)));
		Robo.Answer<GoodsListResponse> byCategory = new Robo.Answer<>(cate, GoodsListResponse.class);
		// Queries the buyer goods list for type 101 with the dish name as keyword, first page of
		// 20. Exactly one result shows the new dish is listed.
		ShopApi.getInstance().getGoodsList(0, 101, "-1", 0, 20, "31.2304", "121.4737", "麻婆豆腐1011", byCategory);
		Robo.waitFor(() -> byCategory.finished);
		assertEquals(1, byCategory.success.getGoodsList().size());
		Robo.Answer<GoodsListResponse> shop = new Robo.Answer<>(cate, GoodsListResponse.class);
		// The shop page's first entry carries the caption of the picture moved to the front, not
		// the one added first.
		ShopApi.getInstance().getMerchantGoods(merchant.getId(), null, 0, 20, shop);
		Robo.waitFor(() -> shop.finished);
		GoodsDto shown = shop.success.getGoodsList().get(0);
		assertEquals("麻婆豆腐1011", shown.getName());
		assertEquals("切面", shown.getGoodsPic().get(0).getContent());
	}

	@Test
	public void nameAndPriceAreRequiredBeforeAnythingIsSent() {
		KitchenFixture.openKitchen("13970000012");
		int earlier = CateAddActivity.goodsId;
		CateSelectActivity select = KitchenFixture.tap(R.id.add_cate_tv, CateSelectActivity.class);
		Robo.waitFor(() -> select.listView.getAdapter().getCount() == 4);
		// Row 1 and then row 0 pick the first second-level category under the second top-level
		// entry; this test does not check the type id.
		pick(select.listView, 1);
		pick(select.listView, 0);
		CateAddActivity add = Robo.next(CateAddActivity.class);
		Robo.waitFor(() -> CateAddActivity.goodsId != earlier);
		int goodsId = CateAddActivity.goodsId;

		// Saving without a name shows the name hint toast. Saving with a name but no price shows
		// the price hint toast.
		click(add, R.id.cate_add_save_button);
		assertEquals(add.getString(R.string.goods_foods_name_hing), toast());
		add.mFoodsName.setText("葱油拌面1012");
		click(add, R.id.cate_add_save_button);
		assertEquals(add.getString(R.string.goods_foods_price_hing), toast());
		// The half-second idle gives any stray request time to land before the test checks that
		// the server's name is still JSON null.
		Robo.idle(Duration.ofMillis(500));
		assertTrue(goods(goodsId).get("name").isJsonNull());
		assertFalse(add.isFinishing());
	}

	@Test
	public void changingTheCategoryKeepsTheAddScreenOpenUntilNameAndPriceAreSaved() {
		KitchenFixture.openKitchen("13970000013");
		int earlier = CateAddActivity.goodsId;
		CateSelectActivity select = KitchenFixture.tap(R.id.add_cate_tv, CateSelectActivity.class);
		Robo.waitFor(() -> select.listView.getAdapter().getCount() == 4);
		pick(select.listView, 0);
		pick(select.listView, 0);
		CateAddActivity add = Robo.next(CateAddActivity.class);
		Robo.waitFor(() -> CateAddActivity.goodsId != earlier);
		int goodsId = CateAddActivity.goodsId;
		add.mFoodsName.setText("提拉米苏1013");

		// Tapping the category row reopens the picker. KitchenFixture.answer hands the picker's
		// result back to the add screen, which updates typeId to 301 without finishing or clearing
		// the typed name.
		click(add, R.id.cate_foods_category_layout);
		CateSelectActivity change = Robo.next(CateSelectActivity.class);
		Robo.waitFor(() -> change.listView.getAdapter().getCount() == 4);
		pick(change.listView, 2);
		pick(change.listView, 0);
		KitchenFixture.answer(add, change);
		Robo.waitFor(() -> goods(goodsId).get("typeId").getAsInt() == 301);
		Robo.idle(Duration.ofMillis(100));
		assertFalse(add.isFinishing());
		assertEquals("烘焙甜点●蛋糕", add.mCategory.getText().toString());
		assertEquals("提拉米苏1013", add.mFoodsName.getText().toString());

		add.mPrice.setText("32");
		click(add, R.id.cate_add_save_button);
		Robo.waitFor(add::isFinishing);
		assertEquals("提拉米苏1013", goods(goodsId).get("name").getAsString());
		assertEquals(301, goods(goodsId).get("typeId").getAsInt());
	}

	/** The photo popup is open: pick a photo from the gallery, caption it in the editor and save it. */
	private static void addPicture(CateAddActivity add, String caption) throws IOException {
		Robo.idle(Duration.ofMillis(100));
		// Requires the photo popup to be open already. The gallery button starts an ACTION_PICK
		// intent on external images, which the shadow records instead of launching.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.btn_pick_photo).performClick();
		Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getData());
		// receiveResult delivers the generated file's URI to the add screen as if the gallery had
		// returned it, and CateAddActivity then opens CateEditorActivity.
		shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(caption))));
		Robo.idle(Duration.ofMillis(100));

		CateEditorActivity editor = Robo.next(CateEditorActivity.class);
		// The caption is typed on its own screen. Its result must be handed back with
		// KitchenFixture.answer before the editor shows the caption.
		click(editor, R.id.content_lyt);
		CateSaveWayActivity captionScreen = Robo.next(CateSaveWayActivity.class);
		captionScreen.mContent.setText(caption);
		click(captionScreen, R.id.cate_save_tv);
		assertTrue(captionScreen.isFinishing());
		KitchenFixture.answer(editor, captionScreen);
		assertEquals(caption, editor.mContent.getText().toString());
		click(editor, R.id.cate_save_tv);
		Robo.waitFor(editor::isFinishing);
		// Handing the editor's result back to the add screen lets it refresh its picture grid.
		KitchenFixture.answer(add, editor);
	}

	private static File photo(String name) throws IOException {
		// The file name comes from the caption's hash, so each caption gets its own file and a
		// repeated caption overwrites it. Math.abs drops the sign for every hash except
		// Integer.MIN_VALUE.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), Math.abs(name.hashCode()) + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A blank 64×48 bitmap, compressed as JPEG at quality 90, gives a real, decodable
			// image file.
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	private static String row(ListView list, int position) {
		// Builds a fresh row view for the position instead of reading a laid-out child, so it
		// works before the list has drawn.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.name)).getText().toString();
	}

	private static void pick(ListView list, int position) {
		// performItemClick with a null view still fires the list's item listener. The 100 ms idle
		// lets the picker apply the pick.
		list.performItemClick(null, position, position);
		Robo.idle(Duration.ofMillis(100));
	}

	private static JsonObject goods(int id) {
		// Scans the server's goods in order and returns null when no record has the id. Callers
		// here dereference the result, so a missing record fails with a NullPointerException.
		for (JsonObject g : Robo.server().goods()) {
			if (g.get("id").getAsInt() == id) {
				return g;
			}
		}
		return null;
	}
}
