/*
 * Merges a page of collected goods into MyCollectionActivity's goodsList: a refresh clears the
 * list first, otherwise the page is appended. pageOffset is then set to the list size for the next
 * request. onStart and onFinish start and end the pull-to-refresh indicator because the base
 * loading display is off.
 */
package com.talviren.kitchen.mine;

import android.util.Log;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.GoodsListResponse;

class CollectionListCallback extends BaseApiCallback<GoodsListResponse> {
    final MyCollectionActivity activity;
    final boolean refreshing;

    public CollectionListCallback(MyCollectionActivity activity, boolean refreshing) {
        super(activity, GoodsListResponse.class);
        this.activity = activity;
        this.refreshing = refreshing;
        setShowLoading(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.listview.setRefreshing();
    }

    @Override
    public void onSuccess(Object ctxt, GoodsListResponse resp) {
        Log.d("MyCollectionActivity", "获取我的收藏列表成功");
        if (refreshing) {
            activity.goodsList.clear();
        }
        // A null page adds nothing, so a refresh that returns no goods leaves the list empty and
        // pageOffset 0.
        if (resp.getGoodsList() != null) {
            activity.goodsList.addAll(resp.getGoodsList());
        }
        // For example, 10 items held plus a 10-item page gives an offset of 20.
        activity.pageOffset = activity.goodsList.size();
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.listview.onRefreshComplete();
    }

    @Override
    public void onFailure(Object ctxt, GoodsListResponse resp) {
        activity.showToast(resp.getReMsg());
    }

}
