/*
 * Tests the receiving-address screens by walking the chain a user would take: profile, address
 * list, add or edit form, the address screen with its city and district pickers, and the map. Each
 * screen started for a result is built from its parent's queued intent by startedForResult. Its
 * result goes back through finishInto, which needs the child to have finished already. Assertions
 * compare the list's addresses field through rows with the server's addresses table through
 * stored. stored filters by the user field, so each test sets user before calling it.
 */
package com.talviren.kitchen.mine;

import static com.talviren.kitchen.Robo.click;
import static com.talviren.kitchen.Robo.toast;
import static com.talviren.kitchen.Robo.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.AddressDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.home.ListViewForLocationActivity;
import com.talviren.kitchen.order.AddNewAddressActivity;
import com.talviren.kitchen.order.DetermineLocationActivity;
import com.talviren.kitchen.order.WriteTheAddressActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Receiving addresses: the list, adding through the address form and the map, editing, deleting the selected. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingAddressActivityTest {

	/**
	 * Read by stored. If it is still null there, user.getId() throws.
	 */
	private UserDto user;

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	/** The list as the profile's address row opens it. */
	private static ActivityController<ShoppingAddressActivity> openFromProfile() {
		// Opening the profile first gives the list the exact intent the profile's address row
		// builds. This relies on a user already being logged in.
		MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class)).setup().get();
		click(profile, R.id.shopping_address_rlt);
		// The list is started with a plain startActivity, not for a result, so it comes from the
		// other queue.
		Intent intent = shadowOf(profile).getNextStartedActivity();
		return Robolectric.buildActivity(ShoppingAddressActivity.class, intent).setup();
	}

	private static <T extends Activity> T startedForResult(Activity from, Class<T> type) {
		IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
		// Fails if the next started-for-result screen is of another class. If nothing was started,
		// next is null and this line throws.
		assertEquals(type.getName(), next.intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, next.intent).setup().get();
	}

	/** Hands an activity's result back to the screen that asked for it. */
	private static void finishInto(Activity child, Activity parent) {
		// Only a finished child has a final result. This also catches a child that stayed open,
		// for example after rejecting its input.
		assertTrue(child.isFinishing());
		// receiveResult finds the pending request by its intent, so the child's own launch intent
		// is passed back with its code and data.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		Robo.idle(Duration.ofMillis(100));
	}

	/** Taps the named row of a picker's list (city or district). */
	private static void pick(ListViewForLocationActivity picker, String name) {
		// Rows are built from the adapter rather than taken from visible children, so rows below
		// the screen's edge are found too.
		ListView list = (ListView) picker.findViewById(R.id.listview);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (Robo.text(list.getAdapter().getView(i, null, list)).trim().equals(name)) {
				// Clicks by position with no row view, which is enough for an item click listener
				// that reads the position.
				list.performItemClick(null, i, i);
				Robo.idle(Duration.ofMillis(100));
				return;
			}
		}
		throw new AssertionError("no row " + name);
	}

	/** The form's address row: the address screen with its city and district pickers, then the map's "完成". */
	private static void pickAddress(AddNewAddressActivity form, String district, String street) {
		// The order matters. The city must be chosen before the district, as the second test
		// shows, and each picker's result must reach the address screen before next opens the map.
		// The map finishes into the address screen, which then finishes into the form.
		click(form, R.id.address_lyt);
		WriteTheAddressActivity write = startedForResult(form, WriteTheAddressActivity.class);
		click(write, R.id.city_select);
		ListViewForLocationActivity cities = startedForResult(write, ListViewForLocationActivity.class);
		pick(cities, "上海市");
		finishInto(cities, write);
		click(write, R.id.area_rl);
		ListViewForLocationActivity areas = startedForResult(write, ListViewForLocationActivity.class);
		pick(areas, district);
		finishInto(areas, write);
		type(write, R.id.receiving_address_real, street);
		click(write, R.id.next);
		DetermineLocationActivity map = startedForResult(write, DetermineLocationActivity.class);
		// Lets the map screen finish its posted work before 完成 is tapped.
		Robo.idle(Duration.ofMillis(100));
		click(map, R.id.complete);
		finishInto(map, write);
		finishInto(write, form);
	}

	private static List<String> rows(ShoppingAddressActivity list) {
		List<String> names = new ArrayList<>();
		for (AddressDto address : list.addresses) {
			names.add(address.getName());
		}
		return names;
	}

	private List<String> stored() {
		List<String> names = new ArrayList<>();
		// Builds one "name area address" string per stored address of this user. area holds only
		// the district, without the city.
		for (JsonObject a : Robo.server().table("addresses")) {
			if (a.get("_userId").getAsInt() == user.getId()) {
				names.add(a.get("name").getAsString() + " " + a.get("area").getAsString() + " " + a.get("address").getAsString());
			}
		}
		return names;
	}

	/** Adds an address through the list's add button, the form and the map. */
	private static void add(ActivityController<ShoppingAddressActivity> controller, String name, String district, String street) {
		// The form is opened without asking for a result, so nothing comes back to the list. The
		// pause and resume at the end make it reload instead.
		click(controller.get(), R.id.add_address_tv);
		AddNewAddressActivity form = Robolectric.buildActivity(AddNewAddressActivity.class,
				shadowOf(controller.get()).getNextStartedActivity()).setup().get();
		pickAddress(form, district, street);
		assertEquals("上海市" + district + street, Robo.text(form.findViewById(R.id.address_real)).trim());
		type(form, R.id.consignee_real, name);
		type(form, R.id.phone_real, "13940000041");
		click(form, R.id.save);
		// Saving goes to the server first, and the form closes only after that.
		Robo.waitFor(form::isFinishing);
		// The list reloads its addresses on resume, so this cycle brings in the new address.
		controller.pause().resume();
	}

	@Test
	public void addressesAreAddedThroughTheMapEditedAndTheSelectedDeleted() {
		user = Robo.logIn("13940000041");
		ActivityController<ShoppingAddressActivity> controller = openFromProfile();
		ShoppingAddressActivity list = controller.get();
		// The empty-list toast shows the first load has come back, so adds start from a known
		// empty state.
		Robo.waitFor(() -> "暂无收货地址".equals(toast()));

		// Add: the form, the address screen with its city and district pickers, then the map.
		add(controller, "王小厨", "黄浦区", "人民大道200号");
		Robo.waitFor(() -> list.addresses.size() == 1);
		assertEquals(List.of("王小厨 黄浦区 人民大道200号"), stored());
		JsonObject added = Robo.server().table("addresses").stream()
				.filter(a -> a.get("_userId").getAsInt() == user.getId()).findFirst().get();
		// The latitude comes from the map step, not the form, so this confirms the map's 完成 result
		// reached the server.
		assertEquals("31.2304", added.get("latitude").getAsString());

		// Edit: a tap on the row opens the form filled in.
		ListView rowsView = list.listview.getRefreshableView();
		// Position 1 is the first address, because the pull-to-refresh header sits at position 0.
		rowsView.performItemClick(null, 1, 1);
		AddNewAddressActivity edit = startedForResult(list, AddNewAddressActivity.class);
		assertEquals("修改地址", Robo.text(edit.findViewById(R.id.tittle)).trim());
		assertEquals("王小厨", ((EditText) edit.findViewById(R.id.consignee_real)).getText().toString());
		type(edit, R.id.consignee_real, "王大厨");
		click(edit, R.id.save);
		Robo.waitFor(edit::isFinishing);
		// This time the form was started for a result, so it is handed back to the list directly
		// with no resume cycle.
		finishInto(edit, list);
		Robo.waitFor(() -> rows(list).equals(List.of("王大厨")));
		assertEquals(List.of("王大厨 黄浦区 人民大道200号"), stored());

		// A second address in another district keeps its own district and street.
		add(controller, "李小厨", "静安区", "南京西路1号");
		Robo.waitFor(() -> list.addresses.size() == 2);
		assertEquals(List.of("王大厨 黄浦区 人民大道200号", "李小厨 静安区 南京西路1号"), stored());

		// Delete the selected: two addresses, the first ticked.
		Robo.idle(Duration.ofMillis(100));
		// The editor button shows the tick boxes. The first row after the headers is ticked,
		// whichever address it shows.
		click(list, R.id.editorButton);
		View first = rowsView.getChildAt(rowsView.getHeaderViewsCount());
		String firstName = Robo.text(first.findViewById(R.id.name)).trim();
		first.findViewById(R.id.check_box_rlt).performClick();
		click(list, R.id.deleteButton);
		Robo.waitFor(() -> list.addresses.size() == 1);
		// The expected rest is whichever name was not ticked, so the test does not depend on the
		// list's order.
		List<String> left = new ArrayList<>(List.of("王大厨", "李小厨"));
		left.remove(firstName);
		assertEquals(left, rows(list));
		assertEquals(1, stored().size());
		assertTrue(stored().get(0).startsWith(left.get(0)));
	}

	@Test
	public void theFormsRefuseIncompleteInput() {
		user = Robo.logIn("13940000043");
		ShoppingAddressActivity list = openFromProfile().get();
		Robo.waitFor(() -> "暂无收货地址".equals(toast()));
		click(list, R.id.add_address_tv);
		AddNewAddressActivity form = Robolectric.buildActivity(AddNewAddressActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		// With an empty form the address is checked before the name and phone.
		click(form, R.id.save);
		assertEquals("请填写您的地址", toast());

		click(form, R.id.address_lyt);
		WriteTheAddressActivity write = startedForResult(form, WriteTheAddressActivity.class);
		click(write, R.id.area_rl);
		assertEquals("请先选择省市", toast());
		// Drains the started-for-result queue so the assertNull below only sees what next might
		// start.
		while (shadowOf(write).getNextStartedActivityForResult() != null) {
			// the app's list of started activities, emptied
		}
		click(write, R.id.next);
		assertEquals("请选择区县", toast());
		assertNull(shadowOf(write).getNextStartedActivityForResult());
		// Closing without a result leaves the form unchanged. pickAddress then opens a fresh
		// address screen.
		write.finish();

		pickAddress(form, "黄浦区", "人民大道200号");
		click(form, R.id.save);
		assertEquals("请填写您的名字", toast());
		type(form, R.id.consignee_real, "王小厨");
		// Ten digits fail the length check, and the eleven digits below, starting with 12, fail
		// the format check.
		type(form, R.id.phone_real, "1394000004");
		click(form, R.id.save);
		assertEquals("请正确填写您的联系电话", toast());
		type(form, R.id.phone_real, "12345678901");
		click(form, R.id.save);
		assertEquals("手机号码格式不正确", toast());
		// After the idle the server holds nothing for this user, and the form is still open.
		Robo.idle(Duration.ofMillis(500));
		assertEquals(List.of(), stored());
		assertFalse(form.isFinishing());
	}
}
