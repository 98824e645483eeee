package com.talviren.kitchen.enter.cate;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Refresh callback that reloads goods with the fragment's current cateType.
 */
class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final CateActivity.DataFragment target;

  FragmentRefreshListener(CateActivity.DataFragment target) {
    this.target = target;
  }

  @Override
  public void onRefresh() {
    target.loadGoods(target.cateType);
  }
}
