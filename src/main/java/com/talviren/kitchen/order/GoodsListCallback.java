/*
 * Receives the goods list for the shop screen's current category. onStart and onFinish show and
 * clear the list's refreshing state. onSuccess fills the activity's shared goodsList, caches it
 * under categoryId and records goodsCount before the adapter redraws.
 */
package com.talviren.kitchen.order;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.GoodsListResponse;
import com.talviren.kitchen.util.ToastUtil;

/**
 * 获取商品列表的回调
 */
class GoodsListCallback extends BaseApiCallback<GoodsListResponse> {
    private final boolean refresh;
    final ShopHomeActivity activity;

    public GoodsListCallback(ShopHomeActivity activity, boolean refresh) {
        super(activity, GoodsListResponse.class);
        this.activity = activity;
        this.refresh = refresh;
        setShowLoading(false);    //不显示loading框体
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.listview.setRefreshing();
    }

    @Override
    public void onSuccess(Object tag, GoodsListResponse resp) {
        Log.d("ShopHomeActivity", "获取商家商品列表成功:resp=" + resp);
        // With refresh set the old goods are dropped first; otherwise the returned goods are
        // appended to those already shown.
        if (refresh) {
            activity.goodsList.clear();
        }
        if (resp.getGoodsList() != null) {
            activity.goodsList.addAll(resp.getGoodsList());
            // The list is cached under the current categoryId only when the response carried a
            // list; a null list leaves the cache as it was.
            activity.goodsCache.put(activity.categoryId, activity.goodsList);
            Log.d("ShopHomeActivity", "从服务器获取数据后保存到内存中：size=" + activity.goodsCache.get(activity.categoryId).size() + ",mAllGoodsHashMap=" + activity.goodsCache);
        }
        // goodsCount follows the list size even when the response had no list, so after a refresh
        // with no list it becomes 0.
        activity.goodsCount = activity.goodsList.size();
        if (activity.goodsAdapter != null) {
            activity.goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.listview.onRefreshComplete();
    }

    @Override
    public void onFailure(Object tag, GoodsListResponse resp) {
        ToastUtil.showError(activity.getApplicationContext(), resp.getReMsg());
    }
}
