package com.talviren.kitchen.welcome;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Every scroll uses this object's duration, 2000 ms unless setDuration changes it.
 */
public class ViewPagerScroller extends Scroller {

	public ViewPagerScroller(Context context) {
		super(context);
	}

	private int duration = 2000;

	public void setDuration(int duration) {
		this.duration = duration;
	}

	/** 通过反射替换 ViewPager 的滚动器 */
	public void attachToViewPager(ViewPager viewPager) {
		try {
			// If the field "mScroller" is missing or cannot be set, the error is printed and the pager
			// keeps its previous scroller.
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(viewPager, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy,
			int duration) {
		// The caller's duration is ignored.
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
}
