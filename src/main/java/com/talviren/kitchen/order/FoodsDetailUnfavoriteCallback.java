/*
 * Handles a successful unfavorite request by showing a tip, copying the returned count onto the
 * goods already held by the activity, refreshing info and gallery, and then calling toggleCollect.
 * A failure only shows the server message.
 */
package com.talviren.kitchen.order;

import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.GoodsInfoResponse;

class FoodsDetailUnfavoriteCallback extends BaseApiCallback<GoodsInfoResponse> {

    final FoodsDetailActivity activity;

    public FoodsDetailUnfavoriteCallback(FoodsDetailActivity activity) {
        super(activity, GoodsInfoResponse.class);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, GoodsInfoResponse resp) {
        Log.d("FoodsDetailActivity", "取消收藏商品成功");
        activity.showTip(R.string.user_no_colltn_goods);
        // Without goods in the response, the count and views keep their old values, but
        // toggleCollect still runs.
        if (resp.getGoodsDto() != null) {
            // Only the count is copied; every other field of activity.goods stays as loaded.
            activity.goods.setCount(resp.getGoodsDto().getCount());
            activity.fillGoodsInfo();
            activity.initGallery();
        }
        activity.toggleCollect();
    }

    @Override
    public void onFailure(Object tag, GoodsInfoResponse resp) {
        activity.showTipText(resp.getReMsg());
    }

}
