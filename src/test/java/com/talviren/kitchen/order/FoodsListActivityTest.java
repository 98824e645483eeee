/*
 * Robolectric test that goes from the main screen's first service menu entry into the goods list.
 * It narrows the list through the three-level category popup and a keyword search, and loads a
 * second page with a pull-up. Each step is checked against the names the list adapter holds, in
 * order, and one row's rendered text is also checked.
 */
package com.talviren.kitchen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The goods list from a home service entry, narrowed by category and keyword, nearest first, 8 a page. */
@RunWith(RobolectricTestRunner.class)
public class FoodsListActivityTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	@Test
	public void theGoodsListFiltersByServiceCategoryAndKeywordAPageAtATime() throws Exception {
		// Ten dishes use service 102 with first extra argument "0" and match the filter. The other
		// two differ in one of these and must never show. Ten matches are more than one page of 8.
		MerchantDto kitchen = KitchenFixture.open("13910001201", "粤味坊", 31.2304, 121.4737);
		KitchenFixture.servedDish(kitchen, 201, "粤味凉面", 18, "0");
		KitchenFixture.servedDish(kitchen, 102, "粤味烧鹅", 48, "1");
		for (int i = 1; i <= 8; i++) {
			KitchenFixture.servedDish(kitchen, 102, "粤味肠粉" + i, 10, "0");
		}
		// Created last, yet expected first, followed by 肠粉8 down to 肠粉1: the reverse of creation
		// order.
		KitchenFixture.servedDish(kitchen, 102, "粤味虾饺皇", 22, "0", "1");
		UserDto user = Robo.logIn("13910001202");

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits until the main screen has saved a latitude to shared preferences before using the
		// menu.
		Robo.waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("com.talviren.kitchen.EXTRA_SHARE_PREFERENCES", 0)
				.contains("com.talviren.kitchen.EXTRA_LATITUDE"));
		Robo.clickItem((GridView) main.findViewById(R.id.multi_function_menu), 0);
		FoodsListActivity foods = Robo.next(FoodsListActivity.class);
		assertEquals("上门送", foods.tvTtittle.getText().toString());
		// Both the first page and the category list must be loaded before the filter popup is
		// opened.
		Robo.waitFor(() -> foods.goodsList.size() > 0 && foods.typeList != null);

		foods.tvTtittle.performClick();
		Robo.idle(Duration.ofMillis(100));
		PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Position 1 is picked in each of the three popup lists; after the third pick the popup
		// has closed and 家常菜 is shown.
		Robo.clickItem((ListView) filter.getContentView().findViewById(R.id.litview_one), 1);
		Robo.clickItem((ListView) filter.getContentView().findViewById(R.id.listview_two), 1);
		Robo.clickItem((ListView) filter.getContentView().findViewById(R.id.listview_three), 1);
		assertFalse(filter.isShowing());
		assertEquals("家常菜", foods.tvSelectDetail.getText().toString());
		// After filtering, the list holds one page of 8 of the ten matches, so 肠粉1 is not loaded
		// yet.
		Robo.waitFor(() -> foods.goodsList.size() == 8 && names(foods).startsWith("粤味虾饺皇 "));
		assertEquals("粤味虾饺皇 粤味肠粉8 粤味肠粉7 粤味肠粉6 粤味肠粉5 粤味肠粉4 粤味肠粉3 粤味肠粉2", names(foods).trim());
		ListView list = foods.mListView.getRefreshableView();
		assertTrue(list.getHeight() > 0);
		// Builds the view for the first data position, skipping list headers. It must show the
		// kitchen name, a distance in metres, the price with one decimal and a description.
		String row = Robo.text(list.getAdapter().getView(list.getHeaderViewsCount(), null, list));
		assertTrue(row, row.contains("粤味坊\n") && row.contains(" 米\n") && row.contains("￥22.0\n") && row.contains("家里做的粤味虾饺皇"));

		// The pull-up loads the next page. The first nine keep their order, and the two
		// non-matching dishes still stay out.
		Robo.pullUp(foods.mListView);
		Robo.waitFor(() -> foods.goodsList.size() > 8);
		assertTrue(names(foods).startsWith("粤味虾饺皇 粤味肠粉8 粤味肠粉7 粤味肠粉6 粤味肠粉5 粤味肠粉4 粤味肠粉3 粤味肠粉2 粤味肠粉1 "));
		assertFalse(names(foods).contains("粤味凉面") || names(foods).contains("粤味烧鹅"));

		foods.search.performClick();
		Robo.idle(Duration.ofMillis(100));
		foods.etSearch.setText("虾饺");
		// The search goes through the editor's search action, and only one match contains 虾饺.
		foods.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Robo.waitFor(() -> foods.goodsList.size() == 1);
		assertEquals("粤味虾饺皇 ", names(foods));
	}

	/** The names of the goods the list holds, each followed by a space. */
	private static String names(FoodsListActivity foods) {
		// Reads the adapter rather than goodsList, so the checks see what the list shows. The
		// trailing space lets a prefix check end on a whole name.
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < foods.goodsAdapter.getCount(); i++) {
			out.append(foods.goodsAdapter.getItem(i).getName()).append(' ');
		}
		return out.toString();
	}
}
