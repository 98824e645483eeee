/*
 * Serves the activity's pageViews list to a ViewPager, with each page being the list's own
 * ImageView. Instantiate adds that view to the container and returns it as the key, and destroy
 * removes it. Because the key is the view itself, isViewFromObject is a plain identity check.
 */
package com.talviren.kitchen.welcome;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ImagePagerAdapter extends PagerAdapter {
  final WelcomeFirstActivity activity;

  ImagePagerAdapter(WelcomeFirstActivity activity) {
    this.activity = activity;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) activity.pageViews.get(position));
  }

  @Override public int getCount() {
    return activity.pageViews.size();
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    container.addView((View) activity.pageViews.get(position));
    return activity.pageViews.get(position);
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
