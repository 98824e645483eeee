/*
 * Fills the category picker from a catalog response: the root types are appended to the activity's
 * rootTypes and their names copied into names for the adapter. On failure the server message is
 * shown and the screen closes.
 */
package com.talviren.kitchen.enter.cate;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.CatalogResponse;

class CatalogCallback extends BaseApiCallback<CatalogResponse> {

    final CateSelectActivity activity;

    public CatalogCallback(CateSelectActivity activity) {
        super(activity, CatalogResponse.class);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, CatalogResponse resp) {
        Log.i("CateSelectActivity", "获取商品分类成功resp=" + resp);
        // names is emptied first and then refilled from rootTypes, so after a success it holds
        // their names in the same order.
        activity.names.clear();
        if (resp.getGoodsTypeList() != null) {
            activity.rootTypes.addAll(resp.getGoodsTypeList());
            for (int i = 0; i < activity.rootTypes.size(); i++) {
                activity.names.add(activity.rootTypes.get(i).getName());
            }
        }
        // The adapter may not exist yet when the reply arrives; the lists are still filled for it
        // to show later.
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Object tag, CatalogResponse resp) {
        activity.showToast(resp.getReMsg());
        activity.finishActivity();
    }

}
