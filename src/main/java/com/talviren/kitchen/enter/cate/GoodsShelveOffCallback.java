package com.talviren.kitchen.enter.cate;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.util.ToastUtil;

/**
 * Handles the reply to taking a goods item off the shelf.
 */
class GoodsShelveOffCallback extends BaseApiCallback<BaseResponse> {

    final CateActivity.DataFragment fragment;

    public GoodsShelveOffCallback(CateActivity.DataFragment fragment) {
        super(fragment.getActivity(), BaseResponse.class);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object tag, BaseResponse resp) {
        ToastUtil.showSuccess(fragment.getContext(), "商品下架成功");
        // The all tab keeps the dish: it reloads, which also recounts both tab labels.
        if (fragment.cateType == 0) {
            fragment.loadGoods(fragment.cateType);
            return;
        }
        // On the shelved tab the row at selectedPosition is removed. The shelved label is then set
        // to the number of rows that remain.
        fragment.goodsList.remove(fragment.selectedPosition);
        fragment.activity.rbShelve.setText("上架(" + fragment.goodsList.size() + ")");
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Object tag, BaseResponse resp) {
        ToastUtil.showError(fragment.getContext(), resp.getReMsg());
    }

}
