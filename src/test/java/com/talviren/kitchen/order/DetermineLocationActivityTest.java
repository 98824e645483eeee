/*
 * Opens three kitchens, two close together and one far away, and saves a location in shared
 * preferences. It then opens the goods list and taps its nearby button to reach the map. The test
 * checks which merchants the map loaded and the text shown for the first one. It then clicks the
 * second kitchen's marker through the map object's test hooks, and clicking the window that
 * appears must start the shop screen for that merchant.
 */
package com.talviren.kitchen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.MerchantDto;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The goods list's map shows the kitchens near the saved place; a marker's window opens that kitchen's shop. */
@RunWith(RobolectricTestRunner.class)
public class DetermineLocationActivityTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@Test
	public void theMapShowsNearbyKitchensAndAWindowOpensTheShop() {
		// The first two lie within about a kilometre of each other. The third is far north, well
		// outside any nearby range, and the map must leave it out.
		MerchantDto westLake = KitchenFixture.open("13910001301", "西湖小厨", 30.2741, 120.1551);
		MerchantDto qiantang = KitchenFixture.open("13910001302", "钱塘人家", 30.2800, 120.1600);
		KitchenFixture.open("13910001303", "冰城小厨", 45.8038, 126.5350);
		// Where the home tab saved its last fix.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.talviren.kitchen.EXTRA_SHARE_PREFERENCES", Context.MODE_PRIVATE)
				.edit().putString("com.talviren.kitchen.EXTRA_LATITUDE", "30.2741")
				.putString("com.talviren.kitchen.EXTRA_LONGTITUDE", "120.1551").commit();

		FoodsListActivity foods = Robolectric.buildActivity(FoodsListActivity.class, new Intent().setAction("HomeFragment")
				.putExtra("com.talviren.kitchen.EXTRA_GET_TYPE_ID", "0")).setup().get();
		foods.findViewById(R.id.near_goods).performClick();
		Robo.idle(Duration.ofMillis(100));
		DetermineLocationActivity map = Robo.next(DetermineLocationActivity.class);
		// Merchants arrive from the server in the background, after the map has started.
		Robo.waitFor(() -> !map.merchants.isEmpty());
		assertEquals(westLake.getId(), map.merchants.get(0).getId());
		assertTrue(Robo.text(map.mTextureMap).contains("西湖小厨\n南京东路1号"));
		String names = "";
		for (MerchantDto merchant : map.merchants) {
			names += merchant.getMerchantName() + " ";
		}
		assertTrue(names.contains("钱塘人家"));
		assertFalse(names.contains("冰城小厨"));

		Marker marker = null;
		// A marker's extra info holds its index into merchants under the key spelled as shown.
		// Overlays without extra info are skipped. If none matches, marker stays null.
		for (Overlay overlay : map.baiduMap.getOverlaysForTest()) {
			if (overlay.getExtraInfo() != null && map.merchants.get(overlay.getExtraInfo()
					.getInt("com.talviren.ktichen.EXTRAS_MERCHANT_POSITION")).getId().equals(qiantang.getId())) {
				marker = (Marker) overlay;
			}
		}
		assertTrue(map.baiduMap.clickMarkerForTest(marker));
		// The info window is taken to be the last child added to the map view.
		View window = map.mTextureMap.getChildAt(map.mTextureMap.getChildCount() - 1);
		assertTrue(Robo.text(window).contains("钱塘人家"));
		window.performClick();
		// The shop is started through the application context, so it is read from the
		// application's shadow rather than the map's.
		Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ShopHomeActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals(qiantang.getId(), ((MerchantDto) shop.getParcelableExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO")).getId());
	}
}
