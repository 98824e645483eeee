/*
 * Walks the open-kitchen flow. OpenKitchenActivity asks for the terms and a shop type, then starts
 * either the personal form or the CertificationActivity hub. PersonalActivity collects identity
 * and shop data over two layouts. The hub collects a real-name part, a place-facilities part and a
 * safety promise from three sub-screens and saves only when all three are done. Screens are
 * chained by clicking, taking the started one from Robo.next, and handing each finished screen
 * back to its opener with answer. Results are checked on the backend record, the local
 * MerchantManager merchant and the main screen's kitchen tab. pickPhoto plays the gallery by
 * replying to the ACTION_PICK intent with Robo.picture().
 */
package com.talviren.kitchen.enter.openkitchen;

import static com.talviren.kitchen.KitchenFixture.answer;
import static com.talviren.kitchen.Robo.click;
import static com.talviren.kitchen.Robo.host;
import static com.talviren.kitchen.Robo.shown;
import static com.talviren.kitchen.Robo.toast;
import static com.talviren.kitchen.Robo.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.enter.openkitchen.enterprise.CertificationActivity;
import com.talviren.kitchen.enter.openkitchen.enterprise.PlaceFacilitieActivity;
import com.talviren.kitchen.enter.openkitchen.enterprise.PromiseSafeActivity;
import com.talviren.kitchen.enter.openkitchen.enterprise.RealNameActivity;
import com.talviren.kitchen.home.LocationActivity;
import com.talviren.kitchen.main.fragment.KitchenLoginFragment;
import com.talviren.kitchen.resp.MerchantInfoResponse;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Choose the shop type, apply for a personal kitchen, apply as an enterprise or certify a personal kitchen. */
@RunWith(RobolectricTestRunner.class)
public class OpenKitchenTest {

	/**
	 * The application is used for shadowOf, to read started activities and the latest popup, and
	 * to build MerchantManager.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	@Test
	public void theChosenShopTypeOpensThePersonalOrTheEnterpriseFlow() {
		OpenKitchenActivity open = Robolectric.buildActivity(OpenKitchenActivity.class).setup().get();
		// With the personal type chosen and the terms accepted, next starts PersonalActivity.
		click(open, R.id.shop_private_chef);
		click(open, R.id.item_agree_textview);
		click(open, R.id.shop_next_button);
		assertNotNull(Robo.next(PersonalActivity.class));

		// On the same screen, with the terms still accepted, switching to the enterprise type
		// starts the hub with the action "OpenKitchenActivity", the same action the last test uses
		// to build the hub directly.
		click(open, R.id.shop_merchants_settled);
		click(open, R.id.shop_next_button);
		CertificationActivity hub = Robo.next(CertificationActivity.class);
		assertEquals("OpenKitchenActivity", hub.getIntent().getAction());
	}

	@Test
	public void nextNeedsTheTermsAcceptedThenAShopType() {
		OpenKitchenActivity open = Robolectric.buildActivity(OpenKitchenActivity.class).setup().get();
		click(open, R.id.shop_private_chef);
		// With a type chosen but the terms not accepted, the terms message comes first.
		click(open, R.id.shop_next_button);
		assertEquals("您还未同意服务条款", toast());
		// A fresh screen is built so the type chosen above does not carry over; with the terms
		// accepted and no type, the type message is shown.
		open = Robolectric.buildActivity(OpenKitchenActivity.class).setup().get();
		click(open, R.id.item_agree_textview);
		click(open, R.id.shop_next_button);
		assertEquals("请选择开店类型", toast());
		// Neither refused tap started any activity.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void aPersonalApplicationCreatesTheKitchenAndTheTabShowsItsDashboard() throws Exception {
		UserDto user = Robo.logIn("13950000101");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The third tab holds the kitchen tab; the short idle lets its fragment appear before
		// tv_open_kitchen is looked up.
		main.tabHost.getTabWidget().getChildTabViewAt(2).performClick();
		Robo.idle(Duration.ofMillis(100));
		main.findViewById(R.id.tv_open_kitchen).performClick();
		Robo.idle(Duration.ofMillis(100));
		OpenKitchenActivity open = Robo.next(OpenKitchenActivity.class);
		click(open, R.id.shop_private_chef);
		click(open, R.id.item_agree_textview);
		click(open, R.id.shop_next_button);
		PersonalActivity personal = Robo.next(PersonalActivity.class);

		type(personal, R.id.item_name_edittext, "李秀英");
		click(personal, R.id.item_gender);
		// The gender dialog's second option is the one the backend record later holds as the
		// asserted gender.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_second_option).performClick();
		pickPhoto(personal, R.id.item_id_card);
		click(personal, R.id.personal_agree_textview);
		// A name, an ID picture and the accepted agreement let step one pass, which shows
		// personal_layout_2 for the shop details.
		click(personal, R.id.personal_gender_next);
		assertEquals(View.VISIBLE, personal.findViewById(R.id.personal_layout_2).getVisibility());
		type(personal, R.id.item_shopname_edittext, "李家私房菜");
		click(personal, R.id.personal_shopname_next);
		click(personal, R.id.item_address);
		// The address popup is confirmed with its default choice; the shown value is split on
		// spaces, and its first two parts are what the dashboard shows as the store address at the
		// end.
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confirm).performClick();
		String[] hometown = shown(personal, R.id.item_address_edittext).split(" ");
		click(personal, R.id.personal_location_focus);
		LocationActivity location = Robo.next(LocationActivity.class);
		TextView search = (TextView) location.findViewById(R.id.search);
		search.setText("南京东路");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		ListView places = (ListView) location.findViewById(R.id.receiving_address_list);
		// Any non-empty result list will do here, and its first place is picked.
		Robo.waitFor(() -> places.getAdapter().getCount() > 0);
		places.performItemClick(null, 0, 0);
		Robo.waitFor(location::isFinishing);
		answer(personal, location);
		// The store address is filled from the place chosen in LocationActivity, starting with its
		// space-separated province, city and district.
		assertTrue(shown(personal, R.id.item_store_address).startsWith("上海市 上海市 黄浦区 "));
		click(personal, R.id.personal_camera_button);
		// The camera button submits the application, and the screen finishes once the kitchen is
		// created.
		Robo.waitFor(personal::isFinishing);

		assertEquals(personal.getString(R.string.msg_personal), toast());
		JsonObject kitchen = Robo.server().merchantOfUser(user.getId());
		assertEquals("李家私房菜", kitchen.get("merchantName").getAsString());
		assertEquals("李秀英", kitchen.get("userName").getAsString());
		assertEquals("女", kitchen.get("gender").getAsString());
		assertEquals("黄浦区", kitchen.get("area").getAsString());
		// A personal kitchen is stored with type "1"; the enterprise test expects "0".
		assertEquals("1", kitchen.get("type").getAsString());
		// Answering personal to open closes OpenKitchenActivity, and answering open to main swaps
		// the tab's content to KitchenLoginFragment.
		answer(open, personal);
		assertTrue(open.isFinishing());
		answer(main, open);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof KitchenLoginFragment);
		assertEquals("李家私房菜", shown(main, R.id.store_name));
		// The dashboard shows only the first two space-separated parts of the confirmed hometown.
		assertEquals(hometown[0] + " " + hometown[1], shown(main, R.id.store_address));
	}

	@Test
	public void stepOneNeedsTheNameAndTheIdImages() {
		// The form is built on its own, without a login, because only its local checks are
		// exercised.
		PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
		click(personal, R.id.item_gender);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_first_option).performClick();
		click(personal, R.id.personal_agree_textview);
		click(personal, R.id.personal_gender_next);
		// An empty name is reported first; once a name is typed, the missing ID images are
		// reported next.
		assertEquals(personal.getString(R.string.input_username), toast());
		type(personal, R.id.item_name_edittext, "李秀英");
		click(personal, R.id.personal_gender_next);
		assertEquals(personal.getString(R.string.input_certification), toast());
		// Both refusals leave step one showing, and the shop-details layout stays hidden.
		assertEquals(View.VISIBLE, personal.findViewById(R.id.personal_layout_1).getVisibility());
		assertTrue(personal.findViewById(R.id.personal_layout_2).getVisibility() != View.VISIBLE);
	}

	@Test
	public void anEnterpriseApplicationSendsTheThreePartsAndTheTabShowsTheEnterpriseButton() throws Exception {
		UserDto user = Robo.logIn("13950000102");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.tabHost.getTabWidget().getChildTabViewAt(2).performClick();
		Robo.idle(Duration.ofMillis(100));
		main.findViewById(R.id.tv_open_kitchen).performClick();
		Robo.idle(Duration.ofMillis(100));
		OpenKitchenActivity open = Robo.next(OpenKitchenActivity.class);
		click(open, R.id.shop_merchants_settled);
		click(open, R.id.item_agree_textview);
		click(open, R.id.shop_next_button);
		CertificationActivity hub = Robo.next(CertificationActivity.class);
		// The hub loads its explanation text asynchronously, so the wait ends once content
		// appears.
		Robo.waitFor(() -> shown(hub, R.id.mContent).length() > 0);
		assertEquals("认证说明", shown(hub, R.id.mTitle));
		assertTrue(shown(hub, R.id.mContent).startsWith("开通厨房需要提交真实姓名"));

		click(hub, R.id.mRealName);
		RealNameActivity realName = Robo.next(RealNameActivity.class);
		type(realName, R.id.mRealName, "钱大厨");
		type(realName, R.id.mNumber, "110101199003071234");
		type(realName, R.id.mAccount, "13950000102");
		// An enterprise real-name part takes five pictures: ID card, hand-held ID, business
		// licence, hygiene and house.
		for (int slot : new int[] { R.id.mIdCardIv, R.id.mHandCardIv, R.id.mBusinessIv, R.id.mHygieneIv, R.id.mHouseIv }) {
			pickPhoto(realName, slot);
		}
		click(realName, R.id.mOk);
		answer(hub, realName);
		// Each part reports its own status on the hub after its screen is answered back.
		assertEquals("已提交", shown(hub, R.id.tvNameStatus));

		click(hub, R.id.mPlace);
		PlaceFacilitieActivity place = Robo.next(PlaceFacilitieActivity.class);
		type(place, R.id.etType, "中餐厅");
		type(place, R.id.mAddress, "上海市黄浦区南京东路2号");
		type(place, R.id.mSize, "80");
		click(place, R.id.mOk);
		answer(hub, place);
		assertEquals("已提交", shown(hub, R.id.tvPlaceStatus));

		click(hub, R.id.mPromise);
		PromiseSafeActivity promise = Robo.next(PromiseSafeActivity.class);
		Robo.waitFor(() -> shown(promise, R.id.mContent).length() > 0);
		assertEquals("食品安全承诺书", shown(promise, R.id.mTitle));
		click(promise, R.id.mSubmit);
		answer(hub, promise);
		assertEquals("已签署", shown(hub, R.id.tvPromiseStatus));

		click(hub, R.id.mSave);
		Robo.waitFor(hub::isFinishing);
		JsonObject kitchen = Robo.server().merchantOfUser(user.getId());
		// An enterprise application stores type "0" and status "0", alongside the typed identity
		// and place fields.
		assertEquals("0", kitchen.get("type").getAsString());
		assertEquals("0", kitchen.get("status").getAsString());
		assertEquals("钱大厨", kitchen.get("userName").getAsString());
		assertEquals("110101199003071234", kitchen.get("card").getAsString());
		assertEquals("13950000102", kitchen.get("account").getAsString());
		assertEquals("中餐厅", kitchen.get("kitchenType").getAsString());
		assertEquals("80", kitchen.get("square").getAsString());
		assertEquals("0", kitchen.get("promise").getAsString());
		// Only the presence of the picture fields is checked, not their content.
		assertTrue(kitchen.has("license") && kitchen.has("health") && kitchen.has("house") && kitchen.has("photo"));
		// The local merchant is replaced with the enterprise one, type "0".
		assertEquals("0", new MerchantManager(app).getMerchant().getType());
		answer(open, hub);
		answer(main, open);
		// Back on the kitchen tab, the enterprise button shows and the open-kitchen button is
		// hidden.
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_enterprise).getVisibility());
		assertTrue(main.findViewById(R.id.tv_open_kitchen).getVisibility() != View.VISIBLE);
	}

	@Test
	public void aPersonalCertificationSendsKitchenAuthWithTwoPicturesAndPutsTheKitchenUnderReview() throws Exception {
		UserDto user = Robo.logIn("13950000103");
		// A personal kitchen is registered straight through ApiClient, with host() as the
		// answering activity. It is then saved in MerchantManager, so the hub acts on an existing
		// kitchen.
		Robo.Answer<MerchantInfoResponse> opened = new Robo.Answer<>(host(), MerchantInfoResponse.class);
		ApiClient.getInstance().registerKitchenUser(user.getId(), "赵师傅", "赵家小厨", "男", null, null, "上海市", "上海市",
				"黄浦区", "南京东路3号", 31.2304, 121.4737, opened);
		Robo.waitFor(() -> opened.finished);
		new MerchantManager(app).saveMerchant(opened.success.getMerchantDto());

		// The hub built with action "personal" is the certification path for an existing personal
		// kitchen.
		CertificationActivity hub = Robolectric
				.buildActivity(CertificationActivity.class, new Intent(app, CertificationActivity.class).setAction("personal"))
				.setup().get();
		click(hub, R.id.mRealName);
		RealNameActivity realName = Robo.next(RealNameActivity.class);
		// For a personal kitchen, layout_1 (the enterprise-only fields) is hidden, and two
		// pictures are enough.
		assertTrue(realName.findViewById(R.id.layout_1).getVisibility() != View.VISIBLE);
		type(realName, R.id.mRealName, "赵师傅");
		type(realName, R.id.mNumber, "11010119900307123X");
		pickPhoto(realName, R.id.mIdCardIv);
		pickPhoto(realName, R.id.mHandCardIv);
		click(realName, R.id.mOk);
		answer(hub, realName);
		click(hub, R.id.mPlace);
		PlaceFacilitieActivity place = Robo.next(PlaceFacilitieActivity.class);
		type(place, R.id.mAddress, "上海市黄浦区南京东路3号");
		type(place, R.id.mSize, "20");
		click(place, R.id.mOk);
		answer(hub, place);
		click(hub, R.id.mPromise);
		PromiseSafeActivity promise = Robo.next(PromiseSafeActivity.class);
		click(promise, R.id.mSubmit);
		answer(hub, promise);
		click(hub, R.id.mSave);
		Robo.waitFor(hub::isFinishing);

		// The hub finishes with RESULT_OK for its caller.
		assertEquals(Activity.RESULT_OK, shadowOf(hub).getResultCode());
		JsonObject kitchen = Robo.server().merchantOfUser(user.getId());
		// Certification puts the kitchen under review with status "0" while it keeps its personal
		// type "1"; the local merchant gets the same status.
		assertEquals("0", kitchen.get("status").getAsString());
		assertEquals("1", kitchen.get("type").getAsString());
		assertEquals("11010119900307123X", kitchen.get("card").getAsString());
		assertEquals("20", kitchen.get("square").getAsString());
		assertEquals("0", new MerchantManager(app).getMerchant().getStatus());
	}

	@Test
	public void theHubSavesOnlyWhenEveryPartIsDoneAndRealNameChecksItsInput() throws Exception {
		Robo.logIn("13950000104");
		CertificationActivity hub = Robolectric.buildActivity(CertificationActivity.class,
				new Intent(app, CertificationActivity.class).setAction("OpenKitchenActivity")).setup().get();
		// Save checks the parts in order: real name first, then place, then promise, as the
		// following toasts show.
		click(hub, R.id.mSave);
		assertEquals("请填写实名认证相关资料!", toast());

		click(hub, R.id.mRealName);
		RealNameActivity realName = Robo.next(RealNameActivity.class);
		type(realName, R.id.mRealName, "孙大厨");
		// A five-digit ID number is refused before the pictures are looked at.
		type(realName, R.id.mNumber, "12345");
		click(realName, R.id.mOk);
		assertEquals(realName.getString(R.string.tip_identify_error), toast());
		type(realName, R.id.mNumber, "110101199003071234");
		type(realName, R.id.mAccount, "13950000104");
		// With only one of the five pictures, the screen refuses and stays open.
		pickPhoto(realName, R.id.mIdCardIv);
		click(realName, R.id.mOk);
		assertEquals(realName.getString(R.string.tip_pictrues_no), toast());
		assertFalse(realName.isFinishing());
		for (int slot : new int[] { R.id.mHandCardIv, R.id.mBusinessIv, R.id.mHygieneIv, R.id.mHouseIv }) {
			pickPhoto(realName, slot);
		}
		click(realName, R.id.mOk);
		answer(hub, realName);
		click(hub, R.id.mSave);
		assertEquals("请填写场所设施相关资料!", toast());
		click(hub, R.id.mPlace);
		PlaceFacilitieActivity place = Robo.next(PlaceFacilitieActivity.class);
		// An empty place screen is refused with the address-or-size message.
		click(place, R.id.mOk);
		assertEquals(place.getString(R.string.address_or_size_not_empty), toast());
		type(place, R.id.mAddress, "上海市黄浦区南京东路4号");
		type(place, R.id.mSize, "60");
		click(place, R.id.mOk);
		answer(hub, place);
		click(hub, R.id.mSave);
		// With real name and place done, only the unsigned promise stops the save, and the hub
		// stays open.
		assertEquals("请签署食品安全承诺书!", toast());
		assertFalse(hub.isFinishing());
	}

	/** Taps the picture slot, then "从相册选择" in the code's photo picker, and the gallery answers with a new picture. */
	private void pickPhoto(Activity activity, int slot) throws Exception {
		// Tapping a slot shows the photo popup, and its album button starts the gallery.
		click(activity, slot);
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pick_photo).performClick();
		// The idle lets the gallery intent be started before it is read.
		Robo.idle(Duration.ofMillis(100));
		Intent gallery = shadowOf(app).getNextStartedActivity();
		// The picker must have asked for ACTION_PICK, and it receives a file URI from
		// Robo.picture() as an OK result.
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Robo.picture())));
		// The idle lets the screen handle the returned picture before the next step.
		Robo.idle(Duration.ofMillis(100));
	}
}
