/*
 * Handles the catalog request for OrderFragment. On success it resets the selection and clears the
 * first-level, name and second-level lists, then refills the first-level list from the response.
 * It selects that list's first entry as the current type and asks the fragment to rebuild its
 * lists. When the request finishes, a running swipe-refresh spinner is stopped, and on failure the
 * response message is shown through the fragment.
 */
package com.talviren.kitchen.main.fragment;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.GoodsTypeDto;
import com.talviren.kitchen.resp.CatalogResponse;

import java.util.List;

class CatalogCallback extends BaseApiCallback<CatalogResponse> {
    final OrderFragment fragment;

    public CatalogCallback(OrderFragment fragment) {
        super(fragment.getActivity(), CatalogResponse.class);
        this.fragment = fragment;
        // Progress for this request comes from the swipe spinner that onFinish stops, so the base
        // callback's loading indicator is switched off.
        setShowLoading(false);
    }

    @Override
    public void onSuccess(Object context, CatalogResponse resp) {
        Log.i("OrderFragment", "获取商品分类成功resp=" + resp);
        if (fragment.firstList != null || fragment.firstList.size() > 0) {
            // Position 1 is the first real type because OrderCategoryClickListener treats row 0 as
            // a separate entry and maps row p to firstList index p - 1.
            fragment.selectedPosition = 1;
            if (fragment.listAdapter != null) {
                fragment.listAdapter.notifyDataSetChanged();
            }
            fragment.firstList.clear();
            fragment.leftNames.clear();
            fragment.secondList.clear();
            Log.d("OrderFragment", "清空数据");
        }
        if (resp.getGoodsTypeList() != null && resp.getGoodsTypeList().size() > 0) {
            List<GoodsTypeDto> list = resp.getGoodsTypeList();
            fragment.firstList.addAll(list);
            // Index 0 of firstList is row 1 in the category list, which matches selectedPosition 1
            // set above.
            fragment.selectedGoodsType = fragment.firstList.get(0);
            fragment.populateLists();
        }
    }

    @Override
    public void onFinish() {
        // The spinner is stopped whenever the base callback reports that the catalog request has
        // ended.
        super.onFinish();
        if (fragment.mSwipeLayout.isRefreshing()) {
            fragment.mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Object context, CatalogResponse resp) {
        fragment.showError(resp.getReMsg());
    }
}
