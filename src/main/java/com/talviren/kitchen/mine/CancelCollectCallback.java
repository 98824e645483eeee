/*
 * Handles the reply to removing a goods item from the collection in MyCollectionActivity. Success
 * toasts a confirmation and reloads the list, and failure toasts the server's message.
 */
package com.talviren.kitchen.mine;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.GoodsInfoResponse;
import com.talviren.kitchen.util.ToastUtil;

class CancelCollectCallback extends BaseApiCallback<GoodsInfoResponse> {
    final MyCollectionActivity activity;

    public CancelCollectCallback(MyCollectionActivity activity) {
        super(activity, GoodsInfoResponse.class);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object ctxt, GoodsInfoResponse resp) {
        ToastUtil.showSuccess(activity.getApplicationContext(), "取消收藏成功");
        // true is the same from-scratch reload that a pull-down triggers, so the list is rebuilt
        // without the removed item.
        activity.loadGoods(true);
    }

    @Override
    public void onFailure(Object ctxt, GoodsInfoResponse resp) {
        ToastUtil.showError(activity.getApplicationContext(), resp.getReMsg());
    }

}
