/*
 * Plays the guide slides, then moves on to ProductToActivity. initViews builds one full-size
 * ImageView per drawable and hands the list to ImagePagerAdapter. It also slows page changes with
 * a ViewPagerScroller and posts the first slide message. SlideHandlerCallback then reads and
 * updates currentPage and pageViews and calls openProductPage after the last slide, so these
 * members are shared with it at package level.
 */
package com.talviren.kitchen.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;
import com.talviren.kitchen.view.HomePageViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明    : 引导页
 */
public class WelcomeFirstActivity extends Activity {
	@Bind(R.id.mViewPager)
	HomePageViewPager mViewPager;
	public final String tag = "WelcomeFirstActivity";
	private final int slideMessage = 5;
	private ImagePagerAdapter pagerAdapter;
	private int[] imageResIds = {R.drawable.guide_a, R.drawable.guide_b, R.drawable.guide_c };
	/**
	 * Must be filled before the adapter is set, because getCount reads its size.
	 */
	List<ImageView> pageViews = new ArrayList<ImageView>();
	int currentPage = 0;

	private void initViews() {
		ButterKnife.bind(WelcomeFirstActivity.this);
		for (int i = 0; i < imageResIds.length; i++) {
			ImageView child = new ImageView(WelcomeFirstActivity.this);
			child.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			child.setBackgroundResource(imageResIds[i]);
			pageViews.add(child);
		}
		
		pagerAdapter = new ImagePagerAdapter(WelcomeFirstActivity.this);
		mViewPager.setAdapter(pagerAdapter);
		ViewPagerScroller scroller = new ViewPagerScroller(this);
		// Each page change then takes 1500 ms whatever duration ViewPager asks for, provided the
		// reflective swap succeeds.
		scroller.setDuration(1500);
		scroller.attachToViewPager(mViewPager);
		mViewPager.setCurrentItem(currentPage);
		
		// The first advance comes after two seconds, and the callback keeps the chain going from
		// there.
		slideHandler.sendEmptyMessageDelayed(slideMessage, 2000);
	}

	/**
	 * Field initializers run at construction, before onCreate, so the handler exists when
	 * initViews posts to it.
	 */
	Handler slideHandler = new Handler(new SlideHandlerCallback(this));
	
	final void openProductPage() {
		startActivity(new Intent(this, ProductToActivity.class));
		overridePendingTransition(R.anim.activity_anim_right_in,
				R.anim.activity_anim_left_out);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome_main_layout);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
