/*
 * Runs the launch path: after seven seconds of looper time, the welcome screen has finished and
 * ProductToActivity has started. ProductToActivity then either forwards a kept user straight to
 * MainActivity, or opens MainActivity for a guest through its look button. tearDown clears the
 * saved user and the chat storage, so no test leaves a session behind for the next one.
 */
package com.talviren.kitchen.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.main.fragment.EnterTheKitchenFragment;
import com.talviren.kitchen.main.fragment.HomeFragment;
import com.talviren.kitchen.main.fragment.MineFragment;
import com.talviren.kitchen.main.fragment.OrderFragment;

import java.time.Duration;

import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's guide pages lead to ProductToActivity, whose "随便看看" opens MainActivity with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		UserSession.getInstance(RuntimeEnvironment.getApplication()).clearUser();
		new ChatCleaner(RuntimeEnvironment.getApplication()).clean();
	}

	@Test
	public void aLoggedInUserGoesStraightFromTheGuideToMainActivity() {
		UserDto user = Robo.registerAndLogin("13800000101", "secret123");
		// Kept as the login screen keeps it.
		Robo.keep(user, null);

		Robolectric.buildActivity(WelcomeFirstActivity.class).setup();
		Robo.idle(Duration.ofSeconds(7));
		ProductToActivity productTo = Robo.next(ProductToActivity.class);
		// With a kept user, ProductToActivity finishes itself and starts MainActivity without any
		// tap.
		assertTrue(productTo.isFinishing());
		assertNotNull(Robo.next(MainActivity.class));
	}

	@Test
	public void theGuideLeadsToProductToAndLookAroundOpensTheFourTabs() {
		WelcomeFirstActivity welcome = Robolectric.buildActivity(WelcomeFirstActivity.class).setup().get();
		Robo.idle(Duration.ofSeconds(7));
		assertTrue(welcome.isFinishing());
		ProductToActivity productTo = Robo.next(ProductToActivity.class);
		assertNotNull(productTo);

		productTo.findViewById(R.id.look).performClick();
		Robo.idle(Duration.ofMillis(100));
		MainActivity main = Robo.next(MainActivity.class);
		assertNotNull(main);
		Class<?>[] tabs = { HomeFragment.class, OrderFragment.class, EnterTheKitchenFragment.class, MineFragment.class };
		// Clicking from the last tab back to the first means the final click reaches tab 0 from
		// another tab.
		for (int i = tabs.length - 1; i >= 0; i--) {
			main.tabHost.getTabWidget().getChildTabViewAt(i).performClick();
			Robo.idle(Duration.ofMillis(100));
			// The fragment is looked up under the current tab's tag; the check passes only when
			// that tag finds a visible fragment of the expected class.
			Fragment shown = main.getSupportFragmentManager().findFragmentByTag(main.tabHost.getCurrentTabTag());
			assertEquals(tabs[i], shown.getClass());
			assertTrue(shown.isVisible());
		}
	}
}
