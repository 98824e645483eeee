/*
 * Entry screen: a logged-in user goes straight to MainActivity, and anyone else sees a guide
 * gallery with login, register and browse buttons. Login and register are started for a result.
 * When either returns OK, an action of "yes" leads to the profile screen and anything else to
 * MainActivity, and this screen then finishes. Gallery auto-play starts in onResume and stops in
 * onDestroy, and both are guarded because the views are never bound on the logged-in path.
 */
package com.talviren.kitchen.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;
import com.talviren.kitchen.login.LoginActivity;
import com.talviren.kitchen.login.RegesitActivity;
import com.talviren.kitchen.mine.MyProfileActivity;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.view.GalleryView;

/**
 * 类说明    : 已登录，进入首页；未登录，显示引导图
 */
public class ProductToActivity extends AppCompatActivity {
	@Bind(R.id.galleryview)
	GalleryView galleryview;
	@Bind(R.id.dotLayout)
	LinearLayout dotLayout;
	@Bind(R.id.login)
	TextView login;
	@Bind(R.id.regist)
	TextView regist;
	@Bind(R.id.look)
	TextView look;
	/** Activity startActivityForResultCode 请求码 */
	private final int requestLogin = 20;
	private final int requestRegist = 21;
	private final String tag = "ProductToActivity";

	/**
	 * 页面跳转
	 */
	private void navigateTo(Class<?> clazz) {
		// Every screen opened through this method gets the action "RegesitActivity", and this
		// screen then finishes, so back does not return to it.
		startActivity(new Intent(this, clazz).setAction("RegesitActivity"));
		overridePendingTransition(R.anim.activity_anim_right_in,
				R.anim.activity_anim_left_out);
		finish();
	}

	private int[] guideImages = new int[] {
			R.drawable.guide_a,
			R.drawable.guide_b,
			R.drawable.guide_c     
	};
	private void initGallery() {
		// Binding happens only here, so on the logged-in path every view field stays null.
		ButterKnife.bind(this);
		galleryview.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
		galleryview.setup(this, null, guideImages, 2000, dotLayout, R.drawable.dot_focus, R.drawable.dot_blur, null, null);
	}
	
	@OnClick(R.id.login)
	void login_tv() {
		// This screen stays open while login runs, and the answer comes back to onActivityResult
		// under requestLogin.
		startActivityForResult(new Intent(this, LoginActivity.class).setAction("login"), requestLogin);
		overridePendingTransition(R.anim.activity_anim_right_in,
				R.anim.activity_anim_left_out);
	}

	@OnClick(R.id.regist)
	void regist_tv() {
		startActivityForResult(new Intent(this, RegesitActivity.class), requestRegist);
		overridePendingTransition(R.anim.activity_anim_right_in,
				R.anim.activity_anim_left_out);
	}

	@OnClick(R.id.look)
	void look_tv() {
		startActivity(new Intent(this, MainActivity.class));
		overridePendingTransition(R.anim.activity_anim_right_in,
				R.anim.activity_anim_left_out);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == requestLogin && resultCode == RESULT_OK) {
			// Trace: login returns OK with action "yes" and the user goes to MyProfileActivity.
			// Any other non-empty action goes to MainActivity. No data or an empty action opens
			// MainActivity with the action "ProductToActivity".
			if (data != null && data.getAction() != null && !TextUtils.isEmpty(data.getAction())) {
				// 登录页调转过来的带结果回调
				if ("yes".equals(data.getAction())) {
					navigateTo(MyProfileActivity.class);
				} else {
					navigateTo(MainActivity.class);
				}
			} else {
				// 无返回结果，调转到首页
				startActivity(new Intent(this, MainActivity.class).setAction("ProductToActivity"));
				overridePendingTransition(R.anim.activity_anim_right_in,
						R.anim.activity_anim_left_out);
			}
			// Needed for the branch without data, which does not pass through navigateTo.
			finish();
		} else if (requestCode == requestRegist && resultCode == RESULT_OK) {
			// A missing or other action after registration falls through to MainActivity. A result
			// that is not OK does nothing, and the guide stays shown.
			if (data != null && "yes".equals(data.getAction())) {
				navigateTo(MyProfileActivity.class);
			} else {
				navigateTo(MainActivity.class);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_product_to);

		if (UserSession.getInstance(this).isLoggedIn()) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		} else {
			initGallery();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (galleryview != null) {
			galleryview.stopAutoPlay();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (galleryview != null) {
			galleryview.startAutoPlay();
		}
	}
}
