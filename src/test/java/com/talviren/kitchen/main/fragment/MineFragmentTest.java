/*
 * Checks MineFragment, the fourth tab of MainActivity, for a logged-in user with an uploaded head
 * image and for a logged-out user. The logged-in test uploads a 40 × 30 PNG through UserApi, sets
 * the returned headImg on the user and stores it with Robo.keep. It then reads the name, phone and
 * image width from the tab. Each entry is clicked, and the class name of the next started activity
 * is resolved to check where it leads. The logged-out test expects empty text, the head_portrait
 * drawable, and a login prompt toast after the rice entry opens IntegralDescAvtivity.
 */
package com.talviren.kitchen.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.chat.MessageCenterActivity;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.mine.AboveKitchenActivity;
import com.talviren.kitchen.mine.IntegralDescAvtivity;
import com.talviren.kitchen.mine.MyAdviceActivity;
import com.talviren.kitchen.mine.MyCollectionActivity;
import com.talviren.kitchen.mine.MyOrderActivity;
import com.talviren.kitchen.mine.MyProfileActivity;
import com.talviren.kitchen.resp.UpLoadImgResponse;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mine tab shows the user and opens each of its screens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	/** The tab as a user reaches it: MainActivity, then the fourth tab. */
	private static MineFragment mineTab() {
		// A new MainActivity per call, so the tab reflects whichever user is kept at that moment.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.tabHost.getTabWidget().getChildTabViewAt(3).performClick();
		Robo.idle(Duration.ofMillis(100));
		return (MineFragment) main.getSupportFragmentManager().findFragmentByTag(main.tabHost.getCurrentTabTag());
	}

	private static Class<?> clickAndNext(MineFragment tab, int id) throws ClassNotFoundException {
		tab.getView().findViewById(id).performClick();
		Robo.idle(Duration.ofMillis(100));
		// getNextStartedActivity takes the oldest pending start off the application shadow's
		// queue, so successive calls see successive starts.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Class.forName(next.getComponent().getClassName());
	}

	@Test
	public void theTabShowsTheUserAndOpensEachEntry() throws Exception {
		UserDto user = Robo.registerAndLogin("13940000001", "secret123");
		// A head image of 40 x 30, uploaded through the app's own call.
		File png = File.createTempFile("head", ".png");
		// A width of 40 makes the later check prove the downloaded bitmap is shown, not the
		// default image.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		Robo.Answer<UpLoadImgResponse> up = new Robo.Answer<>(Robo.host(),
				UpLoadImgResponse.class);
		UserApi.getInstance().uploadHeadImg(user.getId(), png, up);
		Robo.waitFor(() -> up.finished);
		user.setHeadImg(up.success.getHeadImg());
		// The user now carries the server's headImg and is kept with no merchant before the tab is
		// built.
		Robo.keep(user, null);

		MineFragment tab = mineTab();
		assertEquals("13940000001", Robo.text(tab.getView().findViewById(R.id.m_user_name)).trim());
		assertEquals("13940000001", Robo.text(tab.getView().findViewById(R.id.m_my_phone_num)).trim());
		ImageView head = (ImageView) tab.getView().findViewById(R.id.m_head_img);
		// The image loads asynchronously; the wait ends when the drawable is a bitmap 40 pixels
		// wide, matching the upload.
		Robo.waitFor(() -> head.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 40);

		assertEquals(MyProfileActivity.class, clickAndNext(tab, R.id.m_my_profile));
		assertEquals(MyOrderActivity.class, clickAndNext(tab, R.id.m_order));
		// m_order and m_no_evaluate lead to the same activity class; only the class is compared.
		assertEquals(MyOrderActivity.class, clickAndNext(tab, R.id.m_no_evaluate));
		assertEquals(MyCollectionActivity.class, clickAndNext(tab, R.id.m_collection));
		assertEquals(MessageCenterActivity.class, clickAndNext(tab, R.id.to_chat_center));
		assertEquals(IntegralDescAvtivity.class, clickAndNext(tab, R.id.m_rice));
		assertEquals(MyAdviceActivity.class, clickAndNext(tab, R.id.m_advice));
		assertEquals(AboveKitchenActivity.class, clickAndNext(tab, R.id.m_above));
	}

	@Test
	public void aLoggedOutUserSeesNoAccountAndTheRiceScreenAsksToLogIn() throws Exception {
		MineFragment tab = mineTab();
		// With nobody logged in, both fields are exactly empty, with no trim applied.
		assertEquals("", Robo.text(tab.getView().findViewById(R.id.m_user_name)));
		assertEquals("", Robo.text(tab.getView().findViewById(R.id.m_my_phone_num)));
		ImageView head = (ImageView) tab.getView().findViewById(R.id.m_head_img);
		// getCreatedFromResId shows the head image comes from the head_portrait resource.
		assertEquals(R.drawable.head_portrait, shadowOf(head.getDrawable()).getCreatedFromResId());

		tab.getView().findViewById(R.id.m_rice).performClick();
		Robo.idle(Duration.ofMillis(100));
		Robo.next(IntegralDescAvtivity.class);
		// IntegralDescAvtivity still opens for a logged-out user; the prompt is read from the
		// toast_content view inside the latest toast's custom view.
		TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content);
		assertEquals("您还没有登录，请先登录", toast.getText().toString());
	}
}
