/*
 * Checks the pages WikiActivity opens for each caller action. For each one it checks the title and
 * the URL the WebView loaded, which is built from the test server's base URL. It then fetches that
 * URL over HTTP to see that the backend serves an HTML page. The terms page is reached by tapping
 * the register screen's link, and the other fixed pages are opened with the action set directly.
 * The tracking case passes an order number extra and checks the carrier URL the WebView loads.
 */
package com.talviren.kitchen.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.login.RegesitActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WikiActivity shows the fixed page its caller's action names, from the backend setting, and a parcel's tracking page. */
@RunWith(RobolectricTestRunner.class)
public class WikiTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@Test
	public void eachCallersActionLoadsItsPageFromTheBackend() throws Exception {
		// The register screen's terms link, as a user taps it.
		RegesitActivity regesit = Robolectric.buildActivity(RegesitActivity.class).setup().get();
		regesit.findViewById(R.id.user_agressment_lyt).performClick();
		// The short idle lets the click's activity start be recorded before Robo.next reads it.
		Robo.idle(Duration.ofMillis(10));
		assertPage(Robo.next(WikiActivity.class), "私厨用户协议", "/Kitchen/html/protocol.html");

		// Each row holds the action a caller sets, the title expected and the path under the
		// server's base URL.
		String[][] others = { { "KitchenLoginFragment", "开店百科", "/Kitchen/html/espd.html" },
				{ "AboveKitchenActivity", "私厨介绍", "/Kitchen/html/shop_e.html" },
				{ "OpenKitchenActivity", "商家服务协议", "/Kitchen/html/merchant.html" } };
		for (String[] page : others) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), WikiActivity.class).setAction(page[0]);
			assertPage(Robolectric.buildActivity(WikiActivity.class, intent).setup().get(), page[1], page[2]);
		}
	}

	@Test
	public void trackingAParcelOpensTheCarriersPageWithItsNumber() {
		// As OrderDetailActivity starts it for an express order.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WikiActivity.class).setAction("OrderDetailActivity")
				.putExtra("com.talviren.kitchen.EXTRA_ORDER_NUMBER", "SF1234567890");
		WikiActivity wiki = Robolectric.buildActivity(WikiActivity.class, intent).setup().get();
		assertEquals("查看物流", ((TextView) wiki.findViewById(R.id.mName)).getText().toString());
		// This URL does not use the server's base URL; the number extra goes straight into its
		// query.
		assertEquals("http://m.kuaidi100.com/index_all.html?postid=SF1234567890",
				shadowOf((WebView) wiki.findViewById(R.id.wikiWeb)).getLastLoadedUrl());
	}

	/** The title shown, the URL the WebView loads (the setting's base), and that the backend serves that page. */
	private static void assertPage(WikiActivity wiki, String title, String path) throws Exception {
		assertEquals(title, ((TextView) wiki.findViewById(R.id.mName)).getText().toString());
		// The shadow records the URL handed to the WebView; no page is rendered.
		String url = shadowOf((WebView) wiki.findViewById(R.id.wikiWeb)).getLastLoadedUrl();
		assertEquals(Robo.server().baseUrl() + path, url);
		// A real request to the running test server: the page must answer 200, with an HTML
		// content type and a body containing <html>.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, connection.getResponseCode());
		assertTrue(connection.getContentType().startsWith("text/html"));
		try (InputStream in = connection.getInputStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html>"));
		}
	}
}
