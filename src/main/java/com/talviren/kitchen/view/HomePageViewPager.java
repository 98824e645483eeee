/*
 * A ViewPager subclass that adds no behaviour; both constructors pass straight through.
 */
package com.talviren.kitchen.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 引导页的 ViewPager
 */
public class HomePageViewPager extends ViewPager {

	public HomePageViewPager(Context context) {
		super(context);
	}

	public HomePageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
