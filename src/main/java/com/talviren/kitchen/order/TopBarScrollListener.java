/*
 * Scroll listener for the shop goods list. It fades the top bar in as the header scrolls away, and
 * shows the shop name once the whole header area has passed. Both decisions use the header view's
 * top offset.
 */
package com.talviren.kitchen.order;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

/**
 * 容器监听：更新顶部
 */
class TopBarScrollListener implements AbsListView.OnScrollListener {
    final ShopHomeActivity activity;

    TopBarScrollListener(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        int top = activity.headerView.getTop();
        // 头部顶部距离该滑动了多少
        float percent = (float) -top / (activity.headerImage.getHeight() - activity.mTopBar.getHeight());
        // The name threshold is the header image, search bar and tab heights plus 34dp, minus the
        // top bar height.
        float height = activity.headerImage.getHeight() + activity.searchBar.getHeight() + activity.tabLayout.getHeight() + activity.dpToPx(34.0F) - activity.mTopBar.getHeight();
        float percent2 = (float) -top / height;
        // A negative percent means the header sits below its start, so nothing changes; values
        // above 1 are capped at 1.
        if (percent < 0) {
            return;
        } else if (percent > 1) {
            percent = 1;
        }
        Log.d("ShopHomeActivity", "percent=" + percent + ",percent2=" + percent2 + ",hegiht=" + height + ",top=" + top);
        // Alpha runs from 96 at percent 0 to 255 at percent 1 over the fixed RGB 0x434343; e.g.
        // percent 0.5 gives alpha 175.
        activity.mTopBar.setBackgroundColor(( (int) (96 + 159 * percent) << 24) + 0x434343);
        // percent2 is not capped; e.g. a height of 600 and a top of -650 gives about 1.08, so the
        // name becomes visible.
        if (percent2 > 1) {
            activity.mName.setVisibility(View.VISIBLE);
            Log.d("ShopHomeActivity", "title商家名称设置=" + activity.merchant.getMerchantName());
        } else {
            activity.mName.setVisibility(View.GONE);
        }
    }
}
