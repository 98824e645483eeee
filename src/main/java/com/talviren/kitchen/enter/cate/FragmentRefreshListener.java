package com.talviren.kitchen.enter.cate;

import android.support.v4.widget.bf;

/**
 * Refresh callback that reloads goods with the fragment's current filterType.
 */
class FragmentRefreshListener implements bf {
  final CateActivity.DataFragment target;

  FragmentRefreshListener(CateActivity.DataFragment target) {
    this.target = target;
  }

  @Override
  public void a() {
    target.loadGoods(target.filterType);
  }
}
