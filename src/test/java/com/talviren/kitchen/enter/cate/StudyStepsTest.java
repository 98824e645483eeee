/*
 * Drives a dish's study steps from the introduction screen into CateSchoolActivity. It adds two
 * steps with photos and captions, edits and moves one, deletes another, then finds the remaining
 * step on FoodsDetailActivity. addStep, editStep and caption each pass through CateEditorActivity
 * or the caption screen and hand results back with KitchenFixture.answer. captions renders the
 * server's "pictures" array for the dish as a bracketed list so that the order can be compared.
 */
package com.talviren.kitchen.enter.cate;

import static com.talviren.kitchen.Robo.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.order.FoodsDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A dish's study steps (CateSchoolActivity): add (ADD_FOODS), edit and move (EDIT_CATE_STUDY), delete (DELETE_CATE_STUDY); the goods detail shows them. */
@RunWith(RobolectricTestRunner.class)
public class StudyStepsTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	@Test
	public void stepsAreAddedEditedMovedDeletedAndShownOnTheGoodsDetail() throws IOException {
		MerchantDto merchant = KitchenFixture.openKitchen("13970000031");
		int goodsId = KitchenFixture.dish(merchant, 101, "糖醋排骨", 38).getId();
		CateAddActivity add = openDish(R.id.edit, CateAddActivity.class);
		CateIntroActivity intro = open(add, R.id.cate_foods_introduce_layout, CateIntroActivity.class);
		CateSchoolActivity school = open(intro, R.id.cate_intro_food_school, CateSchoolActivity.class);
		// A dish without steps already has one row, the row with the add-step button. Each added
		// step adds a row, so two steps make three.
		assertEquals(1, school.mListView.getAdapter().getCount());

		addStep(school, "排骨焯水");
		addStep(school, "炒糖色");
		assertEquals("[排骨焯水, 炒糖色]", captions(goodsId));
		assertEquals(3, school.mListView.getAdapter().getCount());

		// Step 2: new caption, moved to the front.
		CateEditorActivity edit = editStep(school, 1);
		assertEquals("炒糖色", edit.mContent.getText().toString());
		caption(edit, "炒糖色至枣红");
		// mReduce moves the edited step from position 2 to 1, so after saving the server lists it
		// first.
		edit.mReduce.performClick();
		Robo.idle(Duration.ofMillis(100));
		click(edit, R.id.cate_save_tv);
		Robo.waitFor(edit::isFinishing);
		KitchenFixture.answer(school, edit);
		assertEquals("[炒糖色至枣红, 排骨焯水]", captions(goodsId));

		// The step now second (排骨焯水) is deleted.
		CateEditorActivity delete = editStep(school, 1);
		assertEquals("排骨焯水", delete.mContent.getText().toString());
		click(delete, R.id.cate_delete_tv);
		Robo.waitFor(delete::isFinishing);
		KitchenFixture.answer(school, delete);
		assertEquals("[炒糖色至枣红]", captions(goodsId));
		assertEquals(2, school.mListView.getAdapter().getCount());

		// The goods detail (as "查看" opens it from my dishes) shows the step.
		FoodsDetailActivity detail = openDish(R.id.see, FoodsDetailActivity.class);
		Robo.idle(Duration.ofMillis(500));
		// Robo.text of the decor view gathers every text on the screen, each followed by a
		// newline.
		assertTrue(Robo.text(detail.getWindow().getDecorView()).contains("炒糖色至枣红\n"));
	}

	/** The last row's "add step" opens the editor: a photo from the gallery, a caption, save. */
	private static void addStep(CateSchoolActivity school, String caption) throws IOException {
		ListView list = school.mListView;
		Robo.idle(Duration.ofMillis(100));
		// getChildAt counts only laid-out children, so the last adapter position is shifted by the
		// first visible position. The last row holds the add-step button.
		View last = list.getChildAt(list.getAdapter().getCount() - 1 - list.getFirstVisiblePosition());
		last.findViewById(R.id.add_step).performClick();
		Robo.idle(Duration.ofMillis(100));
		CateEditorActivity editor = Robo.next(CateEditorActivity.class);
		// Tapping the image opens the photo popup. The gallery result is then delivered to the
		// editor, not to the school screen.
		click(editor, R.id.editor_iv);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.btn_pick_photo).performClick();
		Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(caption))));
		Robo.idle(Duration.ofMillis(100));
		caption(editor, caption);
		click(editor, R.id.cate_save_tv);
		Robo.waitFor(editor::isFinishing);
		KitchenFixture.answer(school, editor);
	}

	/** Opens the row's details (tap on "step n") and its edit icon. */
	private static CateEditorActivity editStep(CateSchoolActivity school, int position) {
		ListView list = school.mListView;
		// Builds a fresh row view. Tapping step_tv shows the edit icon, which must be visible
		// before it is clicked.
		View row = list.getAdapter().getView(position, null, list);
		row.findViewById(R.id.step_tv).performClick();
		assertEquals(View.VISIBLE, row.findViewById(R.id.cate_set_iv).getVisibility());
		row.findViewById(R.id.cate_set_iv).performClick();
		Robo.idle(Duration.ofMillis(100));
		return Robo.next(CateEditorActivity.class);
	}

	private static void caption(CateEditorActivity editor, String caption) {
		click(editor, R.id.content_lyt);
		CateSaveWayActivity captionScreen = Robo.next(CateSaveWayActivity.class);
		captionScreen.mContent.setText(caption);
		click(captionScreen, R.id.cate_save_tv);
		// The caption screen's result must be handed back before the editor's mContent shows the
		// new caption.
		KitchenFixture.answer(editor, captionScreen);
		assertEquals(caption, editor.mContent.getText().toString());
	}

	/** Dashboard → my dishes → the first dish → the dialog's choice. */
	private static <T extends Activity> T openDish(int choice, Class<T> screen) {
		CateActivity cate = KitchenFixture.tap(R.id.kitchen_login_cate, CateActivity.class);
		ListView all = ((CateActivity.DataFragment) cate.getSupportFragmentManager().getFragments().get(0)).listView;
		Robo.waitFor(() -> all.getAdapter().getCount() == 1);
		// Assumes exactly one dish in the list. The dialog's choice decides the screen: edit for
		// CateAddActivity, see for FoodsDetailActivity.
		all.performItemClick(null, 0, 0);
		Robo.idle(Duration.ofMillis(100));
		ShadowDialog.getLatestDialog().findViewById(choice).performClick();
		Robo.idle(Duration.ofMillis(100));
		return Robo.next(screen);
	}

	private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
		click(from, row);
		return Robo.next(screen);
	}

	private static File photo(String name) throws IOException {
		// Names the file by the caption's hash, so each step's photo gets its own file in the
		// cache directory.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), Math.abs(name.hashCode()) + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/** The dish's study captions on the backend, in order. */
	private static String captions(int goodsId) {
		for (JsonObject g : Robo.server().goods()) {
			if (g.get("id").getAsInt() == goodsId) {
				// Study steps are stored under "pictures", separate from the goodsPic photos. The
				// method returns null when no goods record has the id.
				JsonArray steps = g.getAsJsonArray("pictures");
				StringBuilder out = new StringBuilder("[");
				for (int i = 0; i < steps.size(); i++) {
					out.append(i == 0 ? "" : ", ").append(steps.get(i).getAsJsonObject().get("content").getAsString());
				}
				return out.append("]").toString();
			}
		}
		return null;
	}
}
