/*
 * Receives the goods type catalog and stores it as the activity's typeList. It then inserts a "全部"
 * entry at index 0 with id -1 and an empty child list. A failure is ignored and leaves typeList
 * unchanged.
 */
package com.talviren.kitchen.order;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.GoodsTypeDto;
import com.talviren.kitchen.resp.CatalogResponse;

import java.util.ArrayList;

class FoodsListCatalogCallback extends BaseApiCallback<CatalogResponse> {

    final FoodsListActivity activity;

    public FoodsListCatalogCallback(FoodsListActivity activity) {
        super(activity, CatalogResponse.class);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, CatalogResponse resp) {
        activity.typeList = resp.getGoodsTypeList();
        GoodsTypeDto type = new GoodsTypeDto();
        // Id -1 is the value FoodsListTypeItemClickListener checks to close the popup and hide the
        // horizontal layout.
        type.setId(-1);
        type.setName("全部");
        type.setChildList(new ArrayList<GoodsTypeDto>());
        // Inserting at index 0 shifts every server type up by one position in typeList.
        activity.typeList.add(0, type);
        Log.d("FoodsListActivity", "secondList.size()" + activity.typeList.size());
    }

    @Override
    public void onFailure(Object tag, CatalogResponse resp) {
    }

}
