/*
 * Drives the kitchen-settings screens under Robolectric. Each test opens a kitchen, walks its
 * screens by clicks, dialogs and activity results, then reads the values held for that kitchen
 * through stored(kitchen). It opens the screen again to check that the saved values come back. The
 * avatar tests follow the app's chain of started intents (album or camera, then crop), taking each
 * with asked() and feeding a result back to the intro activity.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.view.IosSwitchView;
import com.talviren.kitchen.widget.wheel.WheelView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The chef's introduction, the opening and rest days, the payout account. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailsTest {

	@Before
	public void setUp() {
		// JUnit runs this before every test method, ahead of any fixture call the test makes.
		Robo.server();
	}

	@After
	public void tearDown() {
		// JUnit runs this after every test, also when the test fails.
		Robo.logOut();
	}

	/** The next screen the app asked the system for (camera, album, crop). */
	private static Intent asked() {
		// getNextStartedActivity removes the oldest started intent from the shadow application's
		// queue and returns null when none is left. Each call therefore consumes one request, so
		// two calls in a row give the album request and then the crop request.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void j43AvatarHometownAndIntroductionAreSavedAndShownWhenOpenedAgain() {
		MerchantDto kitchen = openKitchen("13960000011");
		SetShopIntroActivity intro = tap(R.id.kitchen_login_intro, SetShopIntroActivity.class);

		// Avatar: from the album, cropped by the system's crop screen, then uploaded at once.
		click(intro, R.id.iv_head);
		// The avatar tap shows a two-option dialog; the second option is the album path, which the
		// ACTION_PICK check below confirms.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_second_option).performClick();
		Intent album = asked();
		assertEquals(Intent.ACTION_PICK, album.getAction());
		// receiveResult matches the given intent to the request the activity started, so the intro
		// screen's onActivityResult gets its own request code.
		shadowOf(intro).receiveResult(album, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = asked();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The cropped picture comes back inline as a 300x300 bitmap in the "data" extra, not as a
		// file.
		shadowOf(intro).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
		// The upload is asynchronous; the stored img field is read only after the save-success
		// toast has appeared.
		Robo.waitFor(() -> "保存成功".equals(toast()));
		// Kept so the end of the test can show that saving the page leaves the uploaded avatar
		// unchanged.
		String avatar = stored(kitchen).get("img").getAsString();

		// Hometown from the city wheels.
		click(intro, R.id.tv_address);
		// The city picker is a popup window, not a dialog, so it is taken as the application's
		// latest popup.
		View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((WheelView) picker.findViewById(R.id.province)).setCurrentItem(6);
		((WheelView) picker.findViewById(R.id.city)).setCurrentItem(1);
		// Confirming shows province and city joined as one string, while the record later holds
		// them as separate homeProvince and homeCity fields.
		picker.findViewById(R.id.confirm).performClick();
		assertEquals("浙江省宁波市", shown(intro, R.id.tv_address_real));

		// Introduction, written on its own screen.
		click(intro, R.id.layout);
		SetShopOtherActivity other = Robo.next(SetShopOtherActivity.class);
		((EditText) other.findViewById(R.id.set_shop_ann)).setText("做了二十年川菜");
		click(other, R.id.activity_set_shop_save);
		// The intro screen shows the typed text only once the edit screen's result has been passed
		// back to it.
		answer(intro, other);
		assertEquals("做了二十年川菜", shown(intro, R.id.et_personal_introduce_real));

		// btn_other saves the whole page; the screen finishing marks that the save has been
		// answered.
		click(intro, R.id.btn_other);
		Robo.waitFor(intro::isFinishing);
		JsonObject held = stored(kitchen);
		assertEquals("浙江省", held.get("homeProvince").getAsString());
		assertEquals("宁波市", held.get("homeCity").getAsString());
		assertEquals("做了二十年川菜", held.get("introduce").getAsString());
		assertEquals(avatar, held.get("img").getAsString());

		// A fresh intro screen must fill its fields from the saved record. The avatar arrives by a
		// separate image load, so the test waits for it rather than asserting it at once.
		SetShopIntroActivity again = tap(R.id.kitchen_login_intro, SetShopIntroActivity.class);
		assertEquals("浙江省宁波市", shown(again, R.id.tv_address_real));
		assertEquals("做了二十年川菜", shown(again, R.id.et_personal_introduce_real));
		Robo.waitFor(() -> ((ImageView) again.findViewById(R.id.iv_head)).getDrawable() != null);
	}

	@Test
	public void j43ACameraPhotoIsCroppedInPlaceAndUploaded() throws Exception {
		MerchantDto kitchen = openKitchen("13960000015");
		SetShopIntroActivity intro = tap(R.id.kitchen_login_intro, SetShopIntroActivity.class);
		click(intro, R.id.iv_head);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_first_option).performClick();
		Intent camera = asked();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The app picks where the camera writes through EXTRA_OUTPUT; with no camera running, the
		// test writes a 600x600 PNG to that path itself.
		Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
			Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Null data: with EXTRA_OUTPUT set, the photo is read from the app's own uri, not from the
		// result.
		shadowOf(intro).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = asked();
		// The crop reads from and writes to the same uri, so the cropped image replaces the photo
		// in place; the null crop result again leaves the file as the source.
		assertEquals(photo, crop.getData());
		assertEquals(photo, crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		shadowOf(intro).receiveResult(crop, Activity.RESULT_OK, null);

		Robo.waitFor(() -> "保存成功".equals(toast()));
		assertTrue(stored(kitchen).get("img").getAsString().length() > 0);
		// Unlike the page save, an avatar upload leaves the screen open.
		assertFalse(intro.isFinishing());
	}

	@Test
	public void j44OpeningAndRestDaysAreSavedAndShownWhenOpenedAgain() {
		MerchantDto kitchen = openKitchen("13960000012");
		SetShopActivity shop = overview();
		click(shop, R.id.set_shop_daily);
		SetShopDailyActivity daily = Robo.next(SetShopDailyActivity.class);
		IosSwitchView resting = daily.findViewById(R.id.switch_view);
		// A new kitchen starts with resting off and the day labels hidden.
		assertFalse(resting.isOn());
		assertEquals(View.GONE, daily.findViewById(R.id.rest_tv1).getVisibility());

		// IosSwitchView is toggled by a down/up touch pair at point (5,5), with the up event 50 ms
		// after the down event, not by performClick.
		long now = SystemClock.uptimeMillis();
		resting.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		resting.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		assertTrue(resting.isOn());
		click(daily, R.id.checkBox1);
		click(daily, R.id.checkBox3);
		assertEquals(View.VISIBLE, daily.findViewById(R.id.rest_tv1).getVisibility());
		assertEquals(View.VISIBLE, daily.findViewById(R.id.rest_tv3).getVisibility());
		click(daily, R.id.save_tv);
		Robo.waitFor(daily::isFinishing);
		assertEquals("设置成功", toast());
		JsonObject held = stored(kitchen);
		assertEquals("0", held.get("isRest").getAsString());
		String rest = held.get("rest").getAsString();
		// Each day name is followed by a full-width comma, the last one included; either order of
		// the two days is accepted.
		assertTrue(rest, rest.equals("周一，周三，") || rest.equals("周三，周一，"));

		// Reopening from the same overview must restore the switch, the checkboxes and the labels;
		// day 2 stays unchecked with its label hidden.
		click(shop, R.id.set_shop_daily);
		SetShopDailyActivity again = Robo.next(SetShopDailyActivity.class);
		assertTrue(((IosSwitchView) again.findViewById(R.id.switch_view)).isOn());
		assertTrue(((CheckBox) again.findViewById(R.id.checkBox1)).isChecked());
		assertFalse(((CheckBox) again.findViewById(R.id.checkBox2)).isChecked());
		assertTrue(((CheckBox) again.findViewById(R.id.checkBox3)).isChecked());
		assertEquals(View.VISIBLE, again.findViewById(R.id.rest_tv3).getVisibility());
		assertEquals(View.GONE, again.findViewById(R.id.rest_tv2).getVisibility());
	}

	@Test
	public void j45ThePayoutAccountIsSavedAfterItsConfirmationAndThenLocked() {
		MerchantDto kitchen = openKitchen("13960000013");
		SetShopActivity shop = overview();
		click(shop, R.id.set_shop_account);
		SetShopAccountActivity account = Robo.next(SetShopAccountActivity.class);
		assertEquals("王小厨", shown(account, R.id.shop_name));

		((EditText) account.findViewById(R.id.verify_phone)).setText("wang.chef@example.com");
		// The button only opens a confirmation dialog; nothing is sent until confirm_phone is
		// tapped.
		click(account, R.id.button);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(confirm.isShowing());
		confirm.findViewById(R.id.confirm_phone).performClick();
		Robo.waitFor(account::isFinishing);
		assertFalse(confirm.isShowing());
		assertEquals("操作成功", toast());
		assertEquals("wang.chef@example.com", stored(kitchen).get("account").getAsString());

		// Once saved, the account shows as the field's hint, with the field and the button
		// disabled, so it cannot be changed here.
		click(shop, R.id.set_shop_account);
		SetShopAccountActivity again = Robo.next(SetShopAccountActivity.class);
		EditText field = again.findViewById(R.id.verify_phone);
		assertEquals("wang.chef@example.com", field.getHint().toString());
		assertFalse(field.isEnabled());
		assertFalse(again.findViewById(R.id.button).isEnabled());
	}

	@Test
	public void thePayoutAccountMustBeAPhoneOrEmailAndIsSentOnlyWhenConfirmed() {
		MerchantDto kitchen = openKitchen("13960000014");
		SetShopActivity shop = overview();
		click(shop, R.id.set_shop_account);
		SetShopAccountActivity account = Robo.next(SetShopAccountActivity.class);
		EditText field = account.findViewById(R.id.verify_phone);

		// Each pair is an input and its expected toast. Empty input asks for an account; an email
		// without a domain and a five-digit number both get the phone-or-email message.
		String[][] refused = { { "", "请输入账号" }, { "wang@", "账号应为手机号码或邮箱" }, { "12345", "账号应为手机号码或邮箱" } };
		for (String[] input : refused) {
			field.setText(input[0]);
			click(account, R.id.button);
			assertEquals(input[1], toast());
		}
		// No refused input may open the confirmation dialog: either no dialog exists, or the
		// latest one lacks confirm_phone.
		Dialog last = ShadowDialog.getLatestDialog();
		assertTrue(last == null || last.findViewById(R.id.confirm_phone) == null);

		field.setText("13312345678");
		click(account, R.id.button);
		Dialog confirm = ShadowDialog.getLatestDialog();
		// Dismissing closes the dialog without sending. The one-second idle gives any request time
		// to land, and the record still has no account field.
		confirm.findViewById(R.id.dismiss_dialog).performClick();
		Robo.idle(Duration.ofSeconds(1));
		assertFalse(confirm.isShowing());
		assertFalse(account.isFinishing());
		assertFalse(stored(kitchen).has("account"));
	}
}
