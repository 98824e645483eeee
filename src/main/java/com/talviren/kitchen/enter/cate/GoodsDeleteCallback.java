/*
 * Handles the reply to deleting a dish from one tab of the goods fragment: a success toast, then a
 * full reload on tab 0 or a local row removal on any other tab. A failure only shows the server
 * message.
 */
package com.talviren.kitchen.enter.cate;

import android.content.Context;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.util.ToastUtil;

class GoodsDeleteCallback extends BaseApiCallback<BaseResponse> {

    final CateActivity.DataFragment fragment;

    public GoodsDeleteCallback(CateActivity.DataFragment fragment) {
        super(fragment.getActivity(), BaseResponse.class);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object tag, BaseResponse resp) {
        ToastUtil.showSuccess((Context) fragment.getActivity(), "商品删除成功");
        // The all tab reloads, which also recounts both tab labels.
        if (fragment.cateType == 0) {
            fragment.loadGoods(fragment.cateType);
            return;
        }
        // selectedPosition must still point at the deleted row when the reply arrives; if the list
        // changed in between, a different row is removed.
        fragment.goodsList.remove(fragment.selectedPosition);
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Object tag, BaseResponse resp) {
        ToastUtil.showError(fragment.getActivity(), resp.getReMsg());
    }

}
