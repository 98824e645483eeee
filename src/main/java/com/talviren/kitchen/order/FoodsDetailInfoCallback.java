/*
 * Handles the goods-detail request by storing the returned goods on the activity before calling
 * initViews. A response without goods changes nothing, and a failure shows the message text and
 * hides the loading view.
 */
package com.talviren.kitchen.order;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.GoodsInfoResponse;

class FoodsDetailInfoCallback extends BaseApiCallback<GoodsInfoResponse> {

    final FoodsDetailActivity activity;

    public FoodsDetailInfoCallback(FoodsDetailActivity activity) {
        super(activity, GoodsInfoResponse.class);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, GoodsInfoResponse resp) {
        Log.d("FoodsDetailActivity", "获取商品详情成功:resp=" + resp.getGoodsDto());
        // A null goods object leaves the screen as it is, with no message and no hideLoading call.
        if (resp.getGoodsDto() != null) {
            activity.goods = resp.getGoodsDto();
            activity.initViews();
        }
    }

    @Override
    public void onFailure(Object tag, GoodsInfoResponse resp) {
        activity.showTipText(resp.getReMsg());
        activity.hideLoading();
    }

}
