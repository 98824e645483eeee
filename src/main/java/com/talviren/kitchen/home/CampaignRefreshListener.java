/*
 * Turns pull gestures on the campaign list into loads: pulling down calls loadGoods(true) and
 * pulling up calls loadGoods(false), the flag ActivityGoodsCallback uses to replace or append.
 */
package com.talviren.kitchen.home;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CampaignRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CampaignActivity activity;

    CampaignRefreshListener(CampaignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadGoods(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadGoods(false);
    }
}
