/*
 * Handles a goods-collect reply for FoodsDetailActivity. On success it shows a tip, refreshes the
 * goods count, detail fields and gallery when goods data comes back, and toggles the collect
 * state; on failure it shows the server message.
 */
package com.talviren.kitchen.order;

import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.GoodsInfoResponse;

class GoodsCollectCallback extends BaseApiCallback<GoodsInfoResponse> {

	public GoodsCollectCallback(FoodsDetailActivity activity) {
		super(activity, GoodsInfoResponse.class);
		this.activity = activity;
	}

	final FoodsDetailActivity activity;

	@Override
	public void onSuccess(Object tag, GoodsInfoResponse resp) {
		Log.d("FoodsDetailActivity", "收藏商品成功+resp:" + resp.getGoodsDto());
		activity.showTipRes(R.string.goods_collection_success);
		if (resp.getGoodsDto() != null) {
			activity.goods.setCount(resp.getGoodsDto().getCount());
			activity.fillGoodsInfo();
			activity.initGallery();
		}
		// This sits outside the null check, so the collect state flips on every success, even when
		// no goods come back.
		activity.toggleCollect();
	}

	@Override
	public void onFailure(Object tag, GoodsInfoResponse resp) {
		activity.showTipText(resp.getReMsg());
	}

}
