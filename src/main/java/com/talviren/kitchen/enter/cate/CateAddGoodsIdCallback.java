/*
 * Handles the reply to a goods-id request for the add screen. On success, a positive id is copied
 * into the activity's shared static goodsId and set on its shared goodsDto. On failure, the reply
 * message is shown and loading stops.
 */
package com.talviren.kitchen.enter.cate;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.GoodsIdResponse;

class CateAddGoodsIdCallback extends BaseApiCallback<GoodsIdResponse> {
final CateAddActivity activity;
    public CateAddGoodsIdCallback(CateAddActivity activity) {
        super(activity, GoodsIdResponse.class);
        this.activity=activity;
    }

    @Override
    public void onSuccess(Object tag, GoodsIdResponse response) {
        Log.d("CateAddActivity", "获取商品id成功");
        // A zero or negative id leaves goodsId and goodsDto untouched, and the user sees no
        // message.
        if(response.getGoodsId() > 0) {
            CateAddActivity.goodsId = response.getGoodsId();
            Log.d("CateAddActivity", "goodsDto="+CateAddActivity.goodsDto);
            CateAddActivity.goodsDto.setId(CateAddActivity.goodsId);
        }

    }

    @Override
    public void onFailure(Object tag, GoodsIdResponse response) {
        activity.showToastText(response.getReMsg());
        activity.finishLoading();
    }
}
