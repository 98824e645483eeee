/*
 * Tests the about screen against the backend's version record. With the stock seed, tapping the
 * version row shows an up-to-date toast. The second test starts its own BackendServer from an
 * edited copy of the seed that offers a newer version. It points the app at that server through
 * the kitchen.backend property, confirms the update dialog and checks the DownloadManager request.
 * It then plays the download service's part and expects an install intent for the downloaded file.
 * The dial and intro taps are checked through the intents they start.
 */
package com.talviren.kitchen.mine;

import static com.talviren.kitchen.Robo.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.web.WikiActivity;

import backend.BackendServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** About: the version check against UPDATE, the download and its install, the service call, the intro page. */
@RunWith(RobolectricTestRunner.class)
public class AboveKitchenActivityTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	/** The screen as the mine tab opens it. */
	private static AboveKitchenActivity open() {
		// An explicit intent for the activity, as the launcher would give, so getIntent() in the
		// screen is not empty.
		return Robolectric.buildActivity(AboveKitchenActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AboveKitchenActivity.class)).setup().get();
	}

	@Test
	public void theSameVersionIsUpToDateTheServiceIsDialledAndTheIntroOpens() {
		// The phone's dialler, as a device has one.
		ComponentName dialler = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
		// Registering a dialler with an ACTION_DIAL filter for the tel scheme makes the dial
		// intent resolve in the test's package manager.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialler);
		IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
		dial.addCategory(Intent.CATEGORY_DEFAULT);
		dial.addDataScheme("tel");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialler, dial);

		AboveKitchenActivity about = open();
		assertEquals("邻家厨房 v1.0", ((TextView) about.findViewById(R.id.activity_about_title_version)).getText().toString());
		click(about, R.id.above_kitchen_layout_version);
		// The check is asynchronous; with the seed's version equal to the app's, the result is
		// only the toast, so it is polled.
		Robo.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

		click(about, R.id.activity_my_service_tel);
		Intent call = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals(Uri.parse("tel:400000000000"), call.getData());

		click(about, R.id.activity_about_title_introduce);
		WikiActivity wiki = Robo.next(WikiActivity.class);
		// The intro page is told which screen opened it through the intent's action, set to the
		// caller's class name.
		assertEquals("AboveKitchenActivity", wiki.getIntent().getAction());
		assertTrue(Robo.text(wiki.getWindow().getDecorView()).contains("私厨介绍"));
	}

	@Test
	public void aNewerVersionIsDownloadedAndInstalledWhenDone() throws Exception {
		// A backend whose seed offers version 2 (the app is versionCode 1).
		JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
				StandardCharsets.UTF_8)).getAsJsonObject();
		JsonObject version = seed.getAsJsonObject("version");
		version.addProperty("versionNo", "2");
		version.addProperty("versionName", "1.1");
		version.addProperty("versionDesc", "新增收藏提醒");
		File seedFile = File.createTempFile("seed", ".json");
		Files.write(seedFile.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
		// The seed path is set only while this server starts and is cleared straight after, so it
		// is read for this server alone.
		System.setProperty("kitchen.seed", seedFile.getPath());
		// Port 0 lets the server pick a free port; baseUrl() gives the address the app is then
		// pointed at.
		BackendServer newer = BackendServer.start(0);
		System.clearProperty("kitchen.seed");
		// The previous backend URL is kept so the finally block can restore it for later tests.
		String backend = System.getProperty("kitchen.backend");
		System.setProperty("kitchen.backend", newer.baseUrl());
		try {
			AboveKitchenActivity about = open();
			click(about, R.id.above_kitchen_layout_version);
			// The dialog is polled until it is the update dialog with a version_message view, not
			// merely any dialog.
			Robo.waitFor(() -> ShadowDialog.getLatestDialog() != null
					&& ShadowDialog.getLatestDialog().findViewById(R.id.version_message) != null);
			assertEquals("新增收藏提醒",
					((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.version_message)).getText().toString());
			ShadowDialog.getLatestDialog().findViewById(R.id.version_update_confirm).performClick();
			Robo.idle(Duration.ofMillis(100));

			DownloadManager downloads = (DownloadManager) about.getSystemService(Context.DOWNLOAD_SERVICE);
			ShadowDownloadManager shadow = shadowOf(downloads);
			assertEquals(1, shadow.getRequestCount());
			// The screen stores the download id in its shared preferences under downloadId; the
			// default of 0 is only a fallback for the read.
			long id = about.getSharedPreferences("com.talviren.kitchen.EXTRA_SHARE_PREFERENCES", 0).getLong("downloadId", 0);
			DownloadManager.Request request = shadow.getRequest(id);
			assertEquals(Uri.parse(newer.baseUrl() + "/Kitchen/download/kitchen.apk"), shadowOf(request).getUri());

			// The download service's part: the file is where the request put it, the request done, and the package is
			// this app's, signed as it is; then DownloadManager's broadcast.
			File apk = new File(shadowOf(request).getDestination().getPath());
			apk.getParentFile().mkdirs();
			Files.write(apk.toPath(), "apk".getBytes(StandardCharsets.UTF_8));
			shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
			PackageManager pm = about.getPackageManager();
			Signature[] signatures = { new Signature("0123456789abcdef") };
			// The installed package and the downloaded archive are given the same package name and
			// signature so the app treats the archive as an update of itself.
			shadowOf(pm).getInternalMutablePackageInfo(about.getPackageName()).signatures = signatures;
			PackageInfo archive = new PackageInfo();
			archive.packageName = about.getPackageName();
			archive.signatures = signatures;
			shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);
			about.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(about.getPackageName())
					.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
			Robo.idle(Duration.ofMillis(100));

			// The install intent is read from the application's shadow, not the activity's.
			Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertNotNull(install.getData());
			// The intent's data must be the very URI DownloadManager reports for that id.
			assertEquals(downloads.getUriForDownloadedFile(id), install.getData());
		} finally {
			// Restoring the backend URL and stopping the server happen even when an assertion
			// fails.
			System.setProperty("kitchen.backend", backend);
			newer.stop();
		}
	}
}
