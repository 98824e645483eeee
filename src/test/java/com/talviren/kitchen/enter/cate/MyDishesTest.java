/*
 * Checks the kitchen's dish list in CateActivity, where each fragment holds one list chosen by
 * cateType: 0 for all dishes, 1 for dishes on shelf. Dishes are created with KitchenFixture.dish.
 * choose taps a row and a choice in the row's dialog, and results are checked in the radio-button
 * counts, the row names and the goods records on the test server. The second test checks which
 * choices the dialog offers for a dish on and off shelf, and that a recreated activity loads its
 * list again.
 */
package com.talviren.kitchen.enter.cate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.MerchantDto;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The kitchen's dishes, all or on shelf (CateActivity): take one off the shelf, delete one, open one to edit. */
@RunWith(RobolectricTestRunner.class)
public class MyDishesTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	@Test
	public void theDishesListTakesOffShelfDeletesAndOpensADishToEdit() {
		MerchantDto merchant = KitchenFixture.openKitchen("13970000001");
		int pork = KitchenFixture.dish(merchant, 101, "回锅肉", 28).getId();
		int noodles = KitchenFixture.dish(merchant, 201, "牛肉面", 18).getId();
		KitchenFixture.dish(merchant, 301, "芝士蛋糕", 35);

		CateActivity cate = KitchenFixture.tap(R.id.kitchen_login_cate, CateActivity.class);
		Robo.waitFor(() -> "全部(3)".equals(cate.rbAll.getText().toString()));
		assertEquals("上架(3)", cate.rbShelve.getText().toString());
		ListView all = list(cate, 0);
		// The rows list the dishes in reverse of the order they were created.
		assertEquals("芝士蛋糕\n牛肉面\n回锅肉\n", names(all));

		// 回锅肉 off the shelf: it stays in "all", leaves "on shelf".
		choose(all, 2, R.id.under_goods);
		Robo.waitFor(() -> "上架(2)".equals(cate.rbShelve.getText().toString()));
		// Taking a dish off the shelf sets isSales to the string "1" on the server, while the dish
		// stays in the "all" list.
		assertEquals("1", goods(pork).get("isSales").getAsString());
		assertEquals("芝士蛋糕\n牛肉面\n回锅肉\n", names(all));
		cate.rbShelve.performClick();
		Robo.idle(Duration.ofMillis(100));
		// The on-shelf list is looked up after its tab is tapped and the idle has run; list throws
		// if no fragment of that type exists.
		ListView shelf = list(cate, 1);
		Robo.waitFor(() -> shelf.getAdapter().getCount() == 2);
		assertEquals("芝士蛋糕\n牛肉面\n", names(shelf));

		// 牛肉面 deleted in "all": gone on the backend, from "all" and, once shown again, from "on shelf".
		cate.rbAll.performClick();
		Robo.idle(Duration.ofMillis(100));
		choose(all, 1, R.id.delete);
		Robo.waitFor(() -> "全部(2)".equals(cate.rbAll.getText().toString()));
		assertEquals("上架(1)", cate.rbShelve.getText().toString());
		// goods returns null once the record has been removed from the server.
		assertNull(goods(noodles));
		assertEquals("芝士蛋糕\n回锅肉\n", names(all));
		cate.rbShelve.performClick();
		// The on-shelf list refreshes only after its tab is shown again, so the test waits for its
		// count to drop to 1.
		Robo.waitFor(() -> shelf.getAdapter().getCount() == 1);
		assertEquals("芝士蛋糕\n", names(shelf));

		// The on-shelf dish opens in the add/edit screen with its name and price.
		choose(shelf, 0, R.id.edit);
		CateAddActivity edit = Robo.next(CateAddActivity.class);
		assertEquals("芝士蛋糕", edit.mFoodsName.getText().toString());
		// The price 35 shows as "35.0", the string form of a double.
		assertEquals("35.0", edit.mPrice.getText().toString());
	}

	@Test
	public void onlyADishOnShelfOffersTakeOffShelf() {
		MerchantDto merchant = KitchenFixture.openKitchen("13970000002");
		KitchenFixture.dish(merchant, 101, "鱼香肉丝", 22);
		CateActivity cate = KitchenFixture.tap(R.id.kitchen_login_cate, CateActivity.class);
		ListView all = list(cate, 0);
		Robo.waitFor(() -> all.getAdapter().getCount() == 1);

		// A choice of 0 only opens the dialog and returns it, so its buttons can be inspected.
		Dialog onShelf = choose(all, 0, 0);
		assertEquals(View.VISIBLE, onShelf.findViewById(R.id.under_goods).getVisibility());
		onShelf.findViewById(R.id.under_goods).performClick();
		Robo.waitFor(() -> "上架(0)".equals(cate.rbShelve.getText().toString()));

		Dialog offShelf = choose(all, 0, 0);
		assertEquals(View.GONE, offShelf.findViewById(R.id.under_goods).getVisibility());
		assertEquals(View.VISIBLE, offShelf.findViewById(R.id.delete).getVisibility());

		// Turning the phone rebuilds the screen with its list.
		CateActivity turned = Robolectric.buildActivity(CateActivity.class, cate.getIntent()).setup().recreate().get();
		ListView again = list(turned, 0);
		Robo.waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 1);
	}

	/**
	 * Returns the list of the fragment whose cateType matches. Every fragment is cast to
	 * DataFragment, so a fragment of another type would fail the cast.
	 */
	private static ListView list(CateActivity cate, int cateType) {
		for (Fragment f : cate.getSupportFragmentManager().getFragments()) {
			CateActivity.DataFragment data = (CateActivity.DataFragment) f;
			if (data.cateType == cateType) {
				return data.listView;
			}
		}
		throw new AssertionError("no list of type " + cateType);
	}

	/** The dish names the list's rows show, one a line. */
	private static String names(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row's name text ends with a newline, so the result holds one name per line.
			out.append(Robo.text(list.getAdapter().getView(i, null, list).findViewById(R.id.name)));
		}
		return out.toString();
	}

	/** Taps the row, then the dialog's choice. */
	private static Dialog choose(ListView list, int row, int choice) {
		// Passes a freshly built row view as the clicked view, so listeners that read the view get
		// a real row.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		Robo.idle(Duration.ofMillis(100));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// 0 stands for "no choice", because Android never assigns 0 as a resource id.
		if (choice != 0) {
			dialog.findViewById(choice).performClick();
			Robo.idle(Duration.ofMillis(100));
			// A choice must dismiss the dialog, or the assertion fails.
			assertFalse(dialog.isShowing());
		}
		return dialog;
	}

	private static JsonObject goods(int id) {
		for (JsonObject g : Robo.server().goods()) {
			if (g.get("id").getAsInt() == id) {
				return g;
			}
		}
		return null;
	}
}
