/*
 * Drives the profile screen under Robolectric against the test server that Robo.server() prepares,
 * covering the head image, nickname and gender flows through to the server, the session and the
 * local database. Each test first calls openProfile, which sets the profile field that click and
 * every assertion read. Screens started for a result are never run. The test takes each one from
 * the shadow's started-for-result queue and answers it with receiveResult, playing the album,
 * camera and crop apps itself. Each test ends by logging out.
 */
package com.talviren.kitchen.mine;

import static com.talviren.kitchen.Robo.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** The profile's head image (album or camera, cropped, uploaded), nickname and gender. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

	/**
	 * Null until openProfile runs, so click and the assertions must come after it.
	 */
	private MyProfileActivity profile;

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		// Clears the login so the next test's openProfile does not inherit this test's session.
		Robo.logOut();
	}

	/** Logs in as the login screen keeps a user, then opens the profile as the mine tab does. */
	private void openProfile(String phone) {
		UserDto user = Robo.logIn(phone);
		// setup() takes the activity through create, start and resume, so the profile has shown
		// the logged-in user before any click.
		profile = Robolectric.buildActivity(MyProfileActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class)).setup().get();
	}

	private void click(int id) {
		profile.findViewById(id).performClick();
		// The idle runs work the click posted, such as showing the bottom dialog, before the
		// caller looks for it.
		Robo.idle(Duration.ofMillis(100));
	}

	/** Picks an option of the bottom dialog the profile shows. */
	private static void option(int id) {
		// Takes the most recently shown dialog, so it must come right after the click that opened
		// it.
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		Robo.idle(Duration.ofMillis(100));
	}

	/** Writes a picture of that size where another app (camera, crop) was told to put its output. */
	private static void writePicture(Uri output, int width, int height) throws Exception {
		// Only the URI's path is used, so the output must point into the local file system.
		// Missing parent folders are created, and a blank RGB image of the given size is written
		// as PNG.
		File file = new File(output.getPath());
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
	}

	@Test
	public void anAlbumPictureIsCroppedUploadedAndShown() throws Exception {
		openProfile("13940000011");
		click(R.id.head_img_rlt);
		option(R.id.tv_second_option);
		// The second option is the album, which asks for ACTION_PICK.
		IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

		// The album hands back the picture's content URI.
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// Answering the pick with the picture's URI must lead straight to a crop request for that
		// same URI.
		shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(picked, crop.intent.getData());
		Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The crop writes to its own output URI, not over the picked picture.
		assertNotEquals(picked, output);

		writePicture(output, 300, 300);
		// Kept so the later wait can tell when the shown drawable has been replaced.
		Drawable before = profile.mHeadImg.getDrawable();
		shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
		// The upload runs in the background. headImg starts as JSON null and becomes a string once
		// the server has it.
		Robo.waitFor(() -> Robo.server().user("13940000011").get("headImg").isJsonPrimitive());
		String url = Robo.server().user("13940000011").get("headImg").getAsString();
		// The stored URL must serve a picture that ImageIO can read, not just be set.
		assertNotNull(ImageIO.read(new URL(url)));
		Robo.waitFor(() -> profile.mHeadImg.getDrawable() != before);
		assertEquals("头像上传成功", toast());
		// The new URL must reach both the in-memory session and the current user stored on the
		// device.
		assertEquals(url, UserSession.getInstance(profile).getUser().getHeadImg());
		assertEquals(url, new ChatCleaner(profile).getCurrentUser().getHeadImg());
	}

	@Test
	public void cancellingTheCameraOrTheCropUploadsNothing() throws Exception {
		openProfile("13940000012");
		click(R.id.head_img_rlt);
		option(R.id.tv_first_option);
		IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// A cancelled camera returns null data and must start no crop, so the queue stays empty.
		shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(profile).getNextStartedActivityForResult());

		click(R.id.head_img_rlt);
		option(R.id.tv_first_option);
		camera = shadowOf(profile).getNextStartedActivityForResult();
		// The camera is told where to save through EXTRA_OUTPUT. Writing a 640 by 480 picture
		// there acts as the photo.
		Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		writePicture(photo, 640, 480);
		shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
		IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
		// The crop's input is the camera's output file.
		assertEquals(photo, crop.intent.getData());
		shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
		// Idling, sleeping and idling again gives any background upload time to reach the server.
		// The null check only covers that window.
		Robo.idle(Duration.ofSeconds(1));
		Thread.sleep(500);
		Robo.idle(Duration.ofSeconds(1));
		assertTrue(Robo.server().user("13940000012").get("headImg").isJsonNull());
	}

	@Test
	public void theNicknameAndGenderAreSavedAndShown() {
		openProfile("13940000013");
		click(R.id.nick_name_rlt);
		IntentForResult forNick = shadowOf(profile).getNextStartedActivityForResult();
		// Built from the queued intent so its result can be handed back to the profile under the
		// same request.
		ModifyNickActivity nick = Robolectric.buildActivity(ModifyNickActivity.class, forNick.intent).setup().get();
		((EditText) nick.findViewById(R.id.modify_nickname_input)).setText("  小厨娘 ");
		nick.findViewById(R.id.modify_nickname_confirm).performClick();
		// Confirming saves in the background, and the screen finishes only afterwards.
		Robo.waitFor(nick::isFinishing);
		// The profile is given exactly the code and data the nickname screen set.
		assertEquals(8, shadowOf(nick).getResultCode());
		shadowOf(profile).receiveResult(forNick.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
		// The typed value has spaces at both ends. The label and the server both hold the trimmed
		// nickname.
		assertEquals("小厨娘", profile.mNick.getText().toString().trim());
		assertEquals("小厨娘", Robo.server().user("13940000013").get("userName").getAsString());

		// Registered users start as male ("1"); the second option is female ("0").
		assertEquals("男", profile.mGender.getText().toString());
		click(R.id.gender_rlt);
		option(R.id.tv_second_option);
		// The server changes first, then the session, then the label, so each is waited for or
		// checked in that order.
		Robo.waitFor(() -> "0".equals(Robo.server().user("13940000013").get("gender").getAsString()));
		Robo.waitFor(() -> "0".equals(UserSession.getInstance(profile).getUser().getGender()));
		assertEquals("女", profile.mGender.getText().toString());
		// The database copy keeps the earlier nickname change along with the new gender.
		UserDto stored = new ChatCleaner(profile).getCurrentUser();
		assertEquals("小厨娘", stored.getUserName());
		assertEquals("0", stored.getGender());
	}
}
