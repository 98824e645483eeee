/*
 * Checks the shop settings overview, SetShopActivity, and the screens its rows open. openKitchen
 * creates a kitchen for a new phone number, and overview() opens the overview. Name, phone, notice
 * and nickname are edited in SetShopOtherActivity, whose title and input field depend on the row
 * tapped. The address is edited in LocationActivity and the QR card in QRCodeDialog. Each finished
 * edit screen is answered back to the overview, and stored(kitchen) reads the backend record. The
 * tests also check layout widths and input rules, and that refused saves leave the record
 * unchanged.
 */
package com.talviren.kitchen.enter.setshop;

import static com.talviren.kitchen.KitchenFixture.answer;
import static com.talviren.kitchen.KitchenFixture.openKitchen;
import static com.talviren.kitchen.KitchenFixture.overview;
import static com.talviren.kitchen.KitchenFixture.stored;
import static com.talviren.kitchen.KitchenFixture.tap;
import static com.talviren.kitchen.Robo.click;
import static com.talviren.kitchen.Robo.shown;
import static com.talviren.kitchen.Robo.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.home.LocationActivity;
import com.talviren.kitchen.view.QRCodeDialog;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The shop settings overview and what its rows edit (name, phone, notice, address, QR card). */
@RunWith(RobolectricTestRunner.class)
public class SetShopTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	@Test
	public void j39TheDashboardOpensTheOverviewWithWhatTheBackendHolds() {
		MerchantDto kitchen = openKitchen("13960000001");
		// Set since the login kept the merchant: only USER_INFO brings it to the phone.
		Robo.post("/client/kitchen/setting", "merchantId", kitchen.getId(), "notice", "今日有红烧肉", "tel", "02112345678");

		SetShopActivity shop = tap(R.id.kitchen_login_set_shop, SetShopActivity.class);
		// The overview loads asynchronously; the notice set above appearing marks that the backend
		// values arrived.
		Robo.waitFor(() -> "今日有红烧肉".equals(shown(shop, R.id.notice_tv)));
		assertEquals("王家小厨0001", shown(shop, R.id.name));
		assertEquals("上海市 上海市 黄浦区 南京东路1号", shown(shop, R.id.address));
		assertEquals("02112345678", shown(shop, R.id.set_shop_phone_tv));
		// Before review, the certification row asks to be set, and the enterprise row is hidden.
		assertEquals("请设置", shown(shop, R.id.self_tv));
		assertEquals(View.GONE, shop.findViewById(R.id.set_shop_certification_enterprise).getVisibility());
		// Each value is drawn beside its label, not squeezed to 0 px by it.
		for (int id : new int[] { R.id.name, R.id.address, R.id.set_shop_phone_tv, R.id.notice_tv, R.id.self_tv }) {
			assertTrue(shop.getResources().getResourceEntryName(id), shop.findViewById(id).getWidth() > 0);
		}

		// The kitchen passes its review: the overview opened again says so and the row can no longer be tapped.
		Robo.server().setMerchantStatus(kitchen.getId(), "2");
		SetShopActivity again = overview();
		Robo.waitFor(() -> "通过审核".equals(shown(again, R.id.self_tv)));
		assertFalse(again.findViewById(R.id.set_shop_certification_personal).isEnabled());
		assertEquals(View.VISIBLE, again.findViewById(R.id.set_shop_certification_enterprise).getVisibility());
		// The idle lets the newly shown enterprise row be laid out before its width is checked.
		Robo.idle(java.time.Duration.ofMillis(100));
		assertTrue(again.findViewById(R.id.company_tv).getWidth() > 0);
	}

	@Test
	public void j40NamePhoneAndNoticeAreSavedAndTheOverviewShowsThem() {
		MerchantDto kitchen = openKitchen("13960000002");
		SetShopActivity shop = overview();

		// The arrays run in parallel: the row tapped, the input inside SetShopOtherActivity, and
		// the overview label that shows the result. The name row and its input share one id.
		String[][] rows = { { "店名", "川味小馆" }, { "客服电话", "13912345678" }, { "店铺公告", "周末休息" } };
		int[] rowIds = { R.id.set_shop_name, R.id.set_shop_service_phone, R.id.set_shop_ann };
		int[] inputIds = { R.id.set_shop_name, R.id.set_shop_phone, R.id.set_shop_ann };
		int[] labelIds = { R.id.name, R.id.set_shop_phone_tv, R.id.notice_tv };
		for (int k = 0; k < rows.length; k++) {
			click(shop, rowIds[k]);
			SetShopOtherActivity other = Robo.next(SetShopOtherActivity.class);
			// The same edit activity is reused for every row, and the row's label becomes its
			// title.
			assertEquals(rows[k][0], shown(other, R.id.title));
			((EditText) other.findViewById(inputIds[k])).setText(rows[k][1]);
			click(other, R.id.activity_set_shop_save);
			Robo.waitFor(other::isFinishing);
			answer(shop, other);
			assertEquals(rows[k][1], shown(shop, labelIds[k]));
		}
		// Only the last save's toast is still current after the loop.
		assertEquals("操作成功", toast());
		assertEquals("川味小馆", stored(kitchen).get("merchantName").getAsString());
		assertEquals("13912345678", stored(kitchen).get("tel").getAsString());
		assertEquals("周末休息", stored(kitchen).get("notice").getAsString());
	}

	@Test
	public void j40TheChefNicknameIsSavedFromTheIntroScreen() {
		MerchantDto kitchen = openKitchen("13960000003");
		SetShopIntroActivity intro = tap(R.id.kitchen_login_intro, SetShopIntroActivity.class);

		click(intro, R.id.tv_name);
		SetShopOtherActivity other = Robo.next(SetShopOtherActivity.class);
		assertEquals("私厨称呼", shown(other, R.id.title));
		((EditText) other.findViewById(R.id.activity_set_shop_call_real)).setText("王师傅");
		click(other, R.id.activity_set_shop_save);
		Robo.waitFor(other::isFinishing);
		answer(intro, other);

		assertEquals("设置成功", toast());
		assertEquals("王师傅", shown(intro, R.id.tv_name_real));
		assertEquals("王师傅", stored(kitchen).get("nickName").getAsString());
	}

	@Test
	public void theServicePhoneMustBeAMobileOrLandlineNumber() {
		MerchantDto kitchen = openKitchen("13960000004");
		SetShopActivity shop = overview();
		click(shop, R.id.set_shop_service_phone);
		SetShopOtherActivity other = Robo.next(SetShopOtherActivity.class);
		EditText phone = other.findViewById(R.id.set_shop_phone);

		// An empty value, a five-digit number and a hyphenated landline are each refused with
		// their message, and nothing is sent.
		String[][] refused = { { "", "请输入客服电话" }, { "12345", "电话号码格式不正确" }, { "021-12345678", "电话号码格式不正确" } };
		for (String[] input : refused) {
			phone.setText(input[0]);
			click(other, R.id.activity_set_shop_save);
			assertEquals(input[1], toast());
		}
		// A second's idle gives any delayed finish time to show; the screen stays open and no tel
		// field is stored.
		Robo.idle(java.time.Duration.ofSeconds(1));
		assertFalse(other.isFinishing());
		assertFalse(stored(kitchen).has("tel"));

		// A China Telecom number, as the account screens accept it.
		phone.setText("18912345678");
		click(other, R.id.activity_set_shop_save);
		Robo.waitFor(other::isFinishing);
		assertEquals("18912345678", stored(kitchen).get("tel").getAsString());
	}

	@Test
	public void theNoticeHoldsAtMost48CharactersAndMayNotBeBlank() {
		MerchantDto kitchen = openKitchen("13960000005");
		SetShopActivity shop = overview();
		click(shop, R.id.set_shop_ann);
		SetShopOtherActivity other = Robo.next(SetShopOtherActivity.class);
		EditText notice = other.findViewById(R.id.set_shop_ann);
		// The counter shows the characters left: 48 when empty, 46 after two characters. Sixty
		// characters are cut to 48, leaving 0.
		assertEquals("48", shown(other, R.id.set_shop_ann_real));

		notice.setText("周末");
		assertEquals("46", shown(other, R.id.set_shop_ann_real));
		notice.setText(new String(new char[60]).replace('\0', '菜'));
		assertEquals(48, notice.getText().length());
		assertEquals("0", shown(other, R.id.set_shop_ann_real));

		// A notice of spaces alone counts as empty.
		notice.setText("   ");
		click(other, R.id.activity_set_shop_save);
		assertEquals("请输入店铺公告", toast());
		Robo.idle(java.time.Duration.ofSeconds(1));
		assertFalse(other.isFinishing());
		assertFalse(stored(kitchen).has("notice"));
	}

	@Test
	public void j41AnAddressPickedInLocationActivityIsSavedAndShown() {
		MerchantDto kitchen = openKitchen("13960000006");
		// The province, city and district and the coordinates asserted below match these
		// properties. The finally block clears them, so later tests do not see them.
		System.setProperty("kitchen.address", "浙江省,杭州市,西湖区");
		System.setProperty("kitchen.location", "30.2741,120.1551");
		try {
			SetShopActivity shop = overview();
			click(shop, R.id.set_shop_address);
			LocationActivity location = Robo.next(LocationActivity.class);
			AutoCompleteTextView search = location.findViewById(R.id.search);
			search.setText("西湖文化广场");
			search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			ListView places = location.findViewById(R.id.receiving_address_list);
			Robo.waitFor(() -> places.getAdapter().getCount() == 1);
			// A real row view from the adapter is passed instead of null.
			places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
			Robo.waitFor(location::isFinishing);
			answer(shop, location);

			// The shown address puts the district, then a space, then the stored address, which
			// itself begins with a space; that gives the double space.
			assertEquals("浙江省 杭州市 西湖区  西湖文化广场", shown(shop, R.id.address));
			Robo.waitFor(() -> "操作成功".equals(toast()));
			JsonObject held = stored(kitchen);
			assertEquals("西湖区", held.get("area").getAsString());
			assertEquals(" 西湖文化广场", held.get("address").getAsString());
			// The stored latitude is the first value of the location property.
			assertEquals("30.2741", held.get("latitude").getAsString());
		} finally {
			System.clearProperty("kitchen.address");
			System.clearProperty("kitchen.location");
		}
	}

	@Test
	public void j42TheQrCardCarriesTheKitchenAndItsSaveStoresTheCodeImage() throws Exception {
		MerchantDto kitchen = openKitchen("13960000007");
		SetShopActivity shop = overview();
		click(shop, R.id.qr_code);
		Dialog card = ShadowDialog.getLatestDialog();
		assertTrue(card instanceof QRCodeDialog);
		assertTrue(card.isShowing());
		assertEquals("王家小厨0007", ((TextView) card.findViewById(R.id.name)).getText().toString());

		// The dialog's image pixels are read into ZXing and decoded with PURE_BARCODE, which suits
		// an image holding only the code; the decoded text must be the kitchen id.
		Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
		int[] pixels = new int[code.getWidth() * code.getHeight()];
		code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
		BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
		Map<DecodeHintType, Object> pure = new EnumMap<>(DecodeHintType.class);
		pure.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
		assertEquals(String.valueOf(kitchen.getId()), new QRCodeReader().decode(image, pure).getText());

		// Saving closes the card and writes a non-empty PNG under the app's folder on external
		// storage.
		card.findViewById(R.id.save).performClick();
		Robo.waitFor(() -> !card.isShowing());
		assertEquals("保存成功", toast());
		File[] saved = new File(Environment.getExternalStorageDirectory(), "com.talviren.kitchen").listFiles();
		assertTrue(saved != null && saved.length > 0 && saved[0].getName().endsWith(".png") && saved[0].length() > 0);
		JsonObject held = stored(kitchen);
		// The backend gets the code image in codeImg, while img stays absent or JSON null.
		assertTrue(held.get("codeImg").getAsString().length() > 0);
		assertTrue(!held.has("img") || held.get("img").isJsonNull());
	}
}
