/*
 * Drives the order tab of the main screen against the backend Robo.server() returns. Kitchens and
 * dishes are seeded through KitchenFixture. The first test logs in and reads the category list and
 * grid. It then picks a service type in the spinner popup, chooses a category and a grid item, and
 * checks the goods list that opens. The second test opens the tab logged out. Both compare items
 * as one space-joined string built by rows, so a row that is added or renamed changes the expected
 * text.
 */
package com.talviren.kitchen.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.order.FoodsListActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The category tab shows the seed's categories; a grid item opens the goods list of that category and service type. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

	@Before
	public void setUp() {
		// Each test starts by calling Robo.server(), the same backend handle other tests here
		// query for users, codes and tables.
		Robo.server();
	}

	@After
	public void tearDown() {
		// Logging out after each test keeps a login from being seen by the next, which the
		// logged-out test depends on.
		Robo.logOut();
	}

	@Test
	public void theCategoryTabOpensTheGoodsListOfAChosenCategoryAndServiceType() {
		// Both dishes sit in category 201 and differ only in the last argument; the 上门吃 goods list
		// must show the "1" dish and not the "0" dish.
		MerchantDto kitchen = KitchenFixture.open("13910001101", "面馆阿姨", 31.2304, 121.4737);
		KitchenFixture.servedDish(kitchen, 201, "阿姨手擀面", 16, "1");
		KitchenFixture.servedDish(kitchen, 201, "阿姨刀削面", 16, "0");
		UserDto user = Robo.logIn("13910001102");

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Tab index 1 is the order tab; the short idle lets the tab switch attach its fragment
		// before it is looked up by the current tab tag.
		main.tabHost.getTabWidget().getChildTabViewAt(1).performClick();
		Robo.idle(Duration.ofMillis(100));
		OrderFragment order = (OrderFragment) main.getSupportFragmentManager().findFragmentByTag(main.tabHost.getCurrentTabTag());
		// Categories arrive asynchronously, so the grid is polled until it has items before its
		// text is compared.
		Robo.waitFor(() -> order.gridview.getAdapter().getCount() > 0);
		assertEquals("附近私厨 家常菜 面点主食 烘焙甜点 汤羹饮品", rows(order.listview));
		assertEquals("川菜 粤菜 湘菜 本帮菜", rows(order.gridview));

		order.spinner_button.performClick();
		PopupWindow spinner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView types = (ListView) ((ViewGroup) spinner.getContentView()).getChildAt(0);
		// The popup's list is read through its adapter: the view at position 2 is built with
		// getView and its text view clicked, after which the button shows 上门吃.
		types.getAdapter().getView(2, null, types).findViewById(R.id.spinner_dropdown_item_textview).performClick();
		assertEquals("上门吃", order.spinner_button.getText().toString());
		// Position 2 of "附近私厨 家常菜 面点主食 烘焙甜点 汤羹饮品" is 面点主食, whose grid then holds 面条 first, the
		// item clicked at position 0.
		Robo.clickItem(order.listview, 2);
		assertEquals("面条 饺子馄饨 包子馒头", rows(order.gridview));
		Robo.clickItem(order.gridview, 0);

		FoodsListActivity foods = Robo.next(FoodsListActivity.class);
		// The goods list carries both choices: its title is the service type and its detail line
		// the category name.
		assertEquals("上门吃", ((TextView) foods.findViewById(R.id.tv_ttittle)).getText().toString());
		assertEquals("面点主食", ((TextView) foods.findViewById(R.id.tv_select_detail)).getText().toString());
		ListView list = ((PullToRefreshListView) foods.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		// Dishes load after the screen opens, so the list is polled for the "1" dish before the
		// absence of the "0" dish is checked.
		Robo.waitFor(() -> rows(list).contains("阿姨手擀面"));
		assertFalse(rows(list).contains("阿姨刀削面"));
	}

	@Test
	public void loggedOutTheCategoryTabAsksForALoginAndShowsNoCategories() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.tabHost.getTabWidget().getChildTabViewAt(1).performClick();
		// A longer idle than the logged-in test gives the tab time to show its toast and settle
		// without loading anything.
		Robo.idle(Duration.ofMillis(500));
		OrderFragment order = (OrderFragment) main.getSupportFragmentManager().findFragmentByTag(main.tabHost.getCurrentTabTag());
		assertEquals("请先登录", Robo.text(ShadowToast.getLatestToast().getView()).trim());
		assertEquals(0, order.listview.getAdapter().getCount());
		assertTrue(order.firstList.isEmpty());
	}

	/** The text of every item the adapter gives, items separated by a space. */
	private static String rows(AdapterView<?> view) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			// Each row is built fresh with getView(i, null, parent), so rows not on screen are
			// read too; newlines inside a row become spaces, e.g. rows 川菜 and 粤菜 give " 川菜 粤菜".
			out.append(' ').append(Robo.text(view.getAdapter().getView(i, null, (ViewGroup) view)).trim().replace('\n', ' '));
		}
		// The leading space the loop adds before the first item is trimmed off here.
		return out.toString().trim();
	}
}
