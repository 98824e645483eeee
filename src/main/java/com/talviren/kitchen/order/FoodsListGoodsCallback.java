/*
 * Loads goods for the list screen and keeps the activity's goodsList, pageStart and
 * pull-to-refresh view in step. onStart shows the refreshing state and onFinish ends it. In
 * between, onSuccess either replaces the list, when the refresh flag is set, or appends to it.
 * pageStart is then set to the list size.
 */
package com.talviren.kitchen.order;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.GoodsListResponse;
import com.talviren.kitchen.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FoodsListGoodsCallback extends BaseApiCallback<GoodsListResponse> {

    /**
     * 是否对已经加载的商品进行清理。如果为true，则在数据返回成功时先对商品清理
     */
    private final boolean clearExisting;
    final FoodsListActivity activity;

    public FoodsListGoodsCallback(FoodsListActivity activity, boolean refresh) {
        super(activity, GoodsListResponse.class);
        this.activity = activity;
        setShowLoading(false);
        clearExisting = refresh;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.mListView.setRefreshing();
    }

    @Override
    public void onSuccess(Object tag, GoodsListResponse resp) {
        Log.d("FoodsListActivity", "获取商品列表成功:resp=" + resp);
        // After any successful load, pulling is allowed in both directions.
        activity.mListView.setMode(PullToRefreshBase.Mode.BOTH);
        if (clearExisting) {
            activity.goodsList.clear();
        }
        // A null goods list adds nothing, but a refresh has already emptied the list.
        if (resp.getGoodsList() != null)
            activity.goodsList.addAll(resp.getGoodsList());
        // With 20 items held and 10 returned on append, pageStart becomes 30; a refresh returning
        // 10 makes it 10.
        activity.pageStart = activity.goodsList.size();
        // The adapter may not exist yet, but the data still lands in goodsList.
        if (activity.goodsAdapter != null)
            activity.goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.mListView.onRefreshComplete();
    }

    @Override
    public void onFailure(Object tag, GoodsListResponse resp) {
        ToastUtil.showError(activity.getApplicationContext(), resp.getReMsg());
    }

}
