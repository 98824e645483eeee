/*
 * Drives a newly opened kitchen's delivery-settings screen through its sub-screens and checks
 * where the saved values end up. The helpers pickUpAddress, other and open each tap a row, take
 * the started screen from Robo.next, and fill it in. KitchenFixture.answer then passes that
 * screen's result back to the DeliverActivity as if it had returned normally. The first test saves
 * and checks four places: the backend record from Robo.server(), the local MerchantManager
 * merchant, the reopened screen and the buyer's merchant detail. The second test shows that save
 * is refused while required rows are empty.
 */
package com.talviren.kitchen.enter.deliver;

import static com.talviren.kitchen.Robo.click;
import static com.talviren.kitchen.Robo.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.home.LocationActivity;
import com.talviren.kitchen.resp.MerchantInfoResponse;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Delivery scope and fees (DeliverActivity, DeliverOtherActivity, DeliverScopeActivity): DELIVERY_LIST, DELIVERY. */
@RunWith(RobolectricTestRunner.class)
public class DeliverySettingsTest {

	@Before
	public void setUp() {
		// Runs before each test, ahead of any screen, so the requests the screens send reach the
		// server that the assertions later read through Robo.server().
		Robo.server();
	}

	@After
	public void tearDown() {
		// Each test opens its kitchen with its own phone number, and logging out here keeps one
		// test's user from carrying into the next.
		Robo.logOut();
	}

	@Test
	public void theSettingsAreSavedShownAgainAndGivenToBuyers() {
		MerchantDto merchant = KitchenFixture.openKitchen("13970000041");
		DeliverActivity deliver = KitchenFixture.tap(R.id.kitchen_login_deliver, DeliverActivity.class);
		// The screen fills itself asynchronously; a new kitchen shows "0.0公里" once loading is
		// done, so rows are only tapped after that.
		Robo.waitFor(() -> "0.0公里".equals(deliver.tvScope.getText().toString()));

		pickUpAddress(deliver);
		String address = deliver.tvPickUpAddress.getText().toString();
		// Only the start (province, city, district with no spaces) and the end (a space and the
		// chosen place name) are fixed; the text in between is left unchecked.
		assertTrue(address, address.startsWith("上海市上海市黄浦区") && address.endsWith(" 南京东路步行街"));

		other(deliver, R.id.deliver_pick_up_coupon, "2");
		// The coupon typed as "2" comes back formatted with two decimals, as the fee rows below
		// do.
		assertEquals("2.00", deliver.tvPickUpCoupon.getText().toString());
		DeliverScopeActivity scope = open(deliver, R.id.deliver_scope, DeliverScopeActivity.class);
		assertEquals(7, scope.listViwe.getAdapter().getCount());
		// Position 2 of the seven-item scope list is the choice that the next assertions show as
		// 2.5 km.
		scope.listViwe.performItemClick(null, 2, 2);
		KitchenFixture.answer(deliver, scope);
		assertEquals("2.5公里", deliver.tvScope.getText().toString());
		// The same DeliverScopeActivity class, opened from the scope-note row instead, offers the
		// etState text field rather than the list.
		DeliverScopeActivity note = open(deliver, R.id.deliver_scope_state, DeliverScopeActivity.class);
		note.etState.setText("黄浦区内");
		click(note, R.id.sure_tv);
		KitchenFixture.answer(deliver, note);
		other(deliver, R.id.deliver_time_state, "11点到13点");
		// The shipping rate here becomes sendFee, and the city rate entered below becomes the
		// buyer-side freight, 8.0.
		other(deliver, R.id.deliver_shipping_rate, "5");
		other(deliver, R.id.deliver_initial_price, "30");
		other(deliver, R.id.deliver_shipping_rate_free, "100");
		other(deliver, R.id.deliver_shipping_rate_city, "8");
		other(deliver, R.id.deliver_free_post_condition, "200");
		assertEquals("11点到13点", deliver.tvTimeState.getText().toString());
		// The time note is shown as typed, while money values are reformatted, so "5" reads
		// "5.00".
		assertEquals("5.00", deliver.tvShippingRate.getText().toString());

		click(deliver, R.id.save_tv);
		// Waiting for both the finish and the success toast keeps the backend read below from
		// running before the save request has completed.
		Robo.waitFor(() -> deliver.isFinishing() && "交货细则设置成功".equals(toast()));
		JsonObject saved = Robo.server().merchantOfUser(merchant.getUserId());
		assertEquals(address, saved.get("selfAddress").getAsString());
		assertEquals(2.5, saved.get("distance").getAsDouble(), 0);
		assertEquals("黄浦区内", saved.get("description").getAsString());
		assertEquals("11点到13点", saved.get("time").getAsString());
		assertEquals(5.0, saved.get("sendFee").getAsDouble(), 0);
		assertEquals(30.0, saved.get("baseFee").getAsDouble(), 0);
		assertEquals(200.0, saved.get("condition").getAsDouble(), 0);
		// The locally cached merchant carries the new send fee as well, not only the backend
		// record.
		assertEquals(5.0, new MerchantManager(RuntimeEnvironment.getApplication()).getMerchant().getSendFee(), 0);

		// Reopened from the dashboard, the screen shows what was saved.
		DeliverActivity again = KitchenFixture.tap(R.id.kitchen_login_deliver, DeliverActivity.class);
		// Reopening reloads from the backend; the 2.5 km scope appearing marks that the load
		// finished before the other rows are compared.
		Robo.waitFor(() -> "2.5公里".equals(again.tvScope.getText().toString()));
		assertEquals(address, again.tvPickUpAddress.getText().toString());
		assertEquals("2.00", again.tvPickUpCoupon.getText().toString());
		assertEquals("黄浦区内", again.tvScopeState.getText().toString());
		assertEquals("30.00", again.tvInitialPrice.getText().toString());
		assertEquals("100.00", again.tvShippingRateFree.getText().toString());
		assertEquals("8.00", again.tvShippingRateCity.getText().toString());
		assertEquals("200.00", again.tvFreePostCondition.getText().toString());

		// A buyer's place-order screen gets the kitchen (MERCHANT_DETAIL) with these settings.
		Robo.Answer<MerchantInfoResponse> shop = new Robo.Answer<>(again, MerchantInfoResponse.class);
		// The merchant detail request is answered into shop, and the assertions that follow show
		// the buyer sees distance, fees, freight (from the city rate row) and the free-post
		// condition as saved.
		ShopApi.getInstance().getMerchantDetail(merchant.getId(), shop);
		Robo.waitFor(() -> shop.finished);
		MerchantDto seen = shop.success.getMerchantDto();
		assertEquals(2.5, seen.getDistance(), 0);
		assertEquals(5.0, seen.getSendFee(), 0);
		assertEquals(30.0, seen.getBaseFee(), 0);
		assertEquals(8.0, seen.getFreight(), 0);
		assertEquals(200.0, seen.getCondition(), 0);
	}

	@Test
	public void aRequiredFieldLeftEmptyStopsTheSave() {
		MerchantDto merchant = KitchenFixture.openKitchen("13970000042");
		DeliverActivity deliver = KitchenFixture.tap(R.id.kitchen_login_deliver, DeliverActivity.class);
		Robo.waitFor(() -> "0.0公里".equals(deliver.tvScope.getText().toString()));

		// The pick-up address is checked before the scope note, so the first save names the
		// address and the second, with the address set, names the note.
		click(deliver, R.id.save_tv);
		assertEquals("请设置自提地址", toast());
		pickUpAddress(deliver);
		click(deliver, R.id.save_tv);
		assertEquals("请设置范围说明信息", toast());
		// Half a second gives any delayed finish or request time to happen; the screen stays open
		// and no selfAddress reaches the backend.
		Robo.idle(Duration.ofMillis(500));
		assertFalse(deliver.isFinishing());
		assertNull(Robo.server().merchantOfUser(merchant.getUserId()).get("selfAddress"));
	}

	/** Pick-up address: a place searched for and chosen in LocationActivity. */
	private static void pickUpAddress(DeliverActivity deliver) {
		// The pick-up address row opens LocationActivity, where the search below is run.
		LocationActivity location = open(deliver, R.id.deliver_pick_up_address, LocationActivity.class);
		EditText search = (EditText) location.findViewById(R.id.search);
		search.setText("南京东路步行街");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		ListView places = (ListView) location.findViewById(R.id.receiving_address_list);
		// The search is expected to give exactly one place, which is then picked at position 0.
		Robo.waitFor(() -> places.getAdapter().getCount() == 1);
		places.performItemClick(null, 0, 0);
		// LocationActivity must have finished, so its result is set, before answer hands it to the
		// delivery screen.
		Robo.waitFor(location::isFinishing);
		KitchenFixture.answer(deliver, location);
	}

	/** A DeliverOtherActivity field: type the value, confirm, hand it back. */
	private static void other(DeliverActivity deliver, int row, String value) {
		DeliverOtherActivity other = open(deliver, row, DeliverOtherActivity.class);
		other.et.setText(value);
		click(other, R.id.sure_tv);
		// Confirming with a value finishes DeliverOtherActivity at once, with no wait, before the
		// result is handed back.
		assertTrue(other.isFinishing());
		KitchenFixture.answer(deliver, other);
	}

	/**
	 * Taps a row on the given screen and returns the activity that the tap started, typed as the
	 * expected screen class.
	 */
	private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
		click(from, row);
		return Robo.next(screen);
	}

	/** The latest toast's text, from the app's toast layout or a plain toast. */}
