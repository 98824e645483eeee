/*
 * Tests SearchActivity's dish and kitchen modes, chosen with the sb_select spinner, which starts
 * on dishes. Each search sets the keyword and fires the search action, waits until the rows
 * contain the expected name, then taps the first row and checks which screen the started intent
 * names and which id it carries. An empty keyword must only show a toast.
 */
package com.talviren.kitchen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.order.FoodsDetailActivity;
import com.talviren.kitchen.order.ShopHomeActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** SearchActivity finds dishes, then kitchens, by keyword; a tap opens the dish's detail or the kitchen's shop. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@Test
	public void aKeywordFindsDishesAndKitchensAndATapOpensThem() {
		MerchantDto kitchen = KitchenFixture.open("13910000901", "外婆小灶台", 31.2304, 121.4737);
		GoodsDto dish = KitchenFixture.servedDish(kitchen, 104, "外婆酱鸭", 38, "0");

		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView list = search.mListView.getRefreshableView();
		search.search.setText("外婆酱");
		search.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Robo.waitFor(() -> rows(list).contains("外婆酱鸭"));
		// Each row is one line: the dish or kitchen name, then a second text from the row.
		assertEquals("外婆酱鸭 王小厨\n", rows(list));
		Robo.clickRow(list, 0);
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(FoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(dish.getId(), ((GoodsDto) detail.getParcelableExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO")).getId());

		// The spinner opens as a popup whose first child is the list of choices; choice 1 switches
		// to kitchen search.
		search.sb_select.performClick();
		PopupWindow spinner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView choices = (ListView) ((android.view.ViewGroup) spinner.getContentView()).getChildAt(0);
		choices.getAdapter().getView(1, null, choices).findViewById(R.id.spinner_dropdown_item_textview).performClick();
		search.search.setText("外婆小灶");
		search.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Robo.waitFor(() -> rows(list).contains("外婆小灶台"));
		// The label now reads the kitchen choice, checked after the search has already returned
		// kitchens.
		assertEquals("私厨", search.sb_select.getText().toString());
		assertEquals("外婆小灶台 王小厨\n", rows(list));
		Robo.clickRow(list, 0);
		Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ShopHomeActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals(kitchen.getId(), ((MerchantDto) shop.getParcelableExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO")).getId());
	}

	@Test
	public void anEmptyKeywordIsToldAndSearchesNothing() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// Whitespace-only input counts as empty.
		search.search.setText("  ");
		search.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Robo.idle(Duration.ofMillis(500));
		assertEquals("搜索内容为空", Robo.text(ShadowToast.getLatestToast().getView()).trim());
		// Neither result list may have been filled.
		assertTrue(search.goods.isEmpty() && search.merchants.isEmpty());
	}

	/** The text of every row the list's adapter gives, header and footer rows excluded, one row a line. */
	private static String rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		StringBuilder out = new StringBuilder();
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			// Each row is trimmed and its inner newlines become spaces, so one row fills one line.
			out.append(Robo.text(adapter.getView(i, null, list)).trim().replace('\n', ' ')).append('\n');
		}
		return out.toString();
	}
}
