/*
 * Handles a goods-details response for HomeFragment. A non-null GoodsDto opens FoodsDetailActivity
 * with the DTO under the order goods extra key and plays the left-out, right-in transition. A null
 * DTO leaves the screen as it is, and a failure shows the response message through the fragment.
 */
package com.talviren.kitchen.main.fragment;

import android.content.Intent;
import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.order.FoodsDetailActivity;
import com.talviren.kitchen.resp.GoodsInfoResponse;

class HomeGoodsCallback extends BaseApiCallback<GoodsInfoResponse> {
    final HomeFragment fragment;

    public HomeGoodsCallback(HomeFragment fragment) {
        super(fragment.getContext(), GoodsInfoResponse.class);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object context, GoodsInfoResponse resp) {
        Log.d("HomeFragment", "获取商品详情成功:resp=" + resp.getGoodsDto());
        if (resp.getGoodsDto() != null) {
            GoodsDto goodsDto = resp.getGoodsDto();
            fragment.startActivity(new Intent(fragment.getContext(), FoodsDetailActivity.class).putExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO", goodsDto));
            // This is called right after startActivity so that the transition applies to the
            // activity just launched.
            fragment.getActivity().overridePendingTransition(R.anim.animation_out_left, R.anim.animation_in_right);
        }
    }

    @Override
    public void onFailure(Object context, GoodsInfoResponse resp) {
        fragment.showError(resp.getReMsg());
    }
}
