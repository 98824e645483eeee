/*
 * Loads the dish list for the goods fragment: goodsList is replaced by the response, the adapter
 * is refreshed, and the refresh spinner stops when the call finishes. When filterFlag matches
 * YesNo.YES's code, the tab labels are also rewritten with the total and the number of dishes on
 * sale.
 */
package com.talviren.kitchen.enter.cate;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.resp.GoodsListResponse;
import com.talviren.kitchen.types.YesNo;
import com.talviren.kitchen.util.ToastUtil;

class GoodsListCallback extends BaseApiCallback<GoodsListResponse> {

    final CateActivity.DataFragment fragment;

    /**
     * Compared as text with YesNo.YES's code, so only the int whose string form equals that code
     * updates the labels.
     */
    final int filterFlag;

    public GoodsListCallback(CateActivity.DataFragment fragment, int filterFlag) {
        super(fragment.getActivity(), GoodsListResponse.class);
        this.fragment = fragment;
        this.filterFlag = filterFlag;
    }

    @Override
    public void onStart() {
        // Loading display is switched off before the base start runs; the swipe layout shows
        // progress for this call.
        setShowLoading(false);
        super.onStart();
    }

    @Override
    public void onSuccess(Object tag, GoodsListResponse resp) {
        if (fragment.goodsList != null || fragment.goodsList.size() > 0) {
            fragment.goodsList.clear();
        }
        if (resp.getGoodsList() != null) {
            fragment.goodsList.addAll(resp.getGoodsList());

            if (YesNo.YES.getCode().equals(String.valueOf(filterFlag))) {
                fragment.activity.rbAll.setText("全部(" + fragment.goodsList.size() + ")");
                // Example: three dishes with isSales YES, NO, YES give the labels 全部(3) and 上架(2).
                int count = 0;
                for (int i = 0; i < fragment.goodsList.size(); i++) {
                    GoodsDto dto = fragment.goodsList.get(i);
                    if (YesNo.YES.getCode().equals(dto.getIsSales())) {
                        count++;
                    }
                }
                fragment.activity.rbShelve.setText("上架(" + count + ")");
            }
        }
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Object tag, GoodsListResponse resp) {
        ToastUtil.showError(fragment.getActivity(), resp.getReMsg());
    }

}
