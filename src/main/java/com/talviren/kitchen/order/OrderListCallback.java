/*
 * Receives merchant orders for the store-order screen. onStart and onFinish drive the list's
 * refreshing indicator. onSuccess clears the shared orders list on refresh, appends the returned
 * orders, sets pageOffset and redraws the adapter.
 */
package com.talviren.kitchen.order;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.resp.OrderListForMerchantResponce;
import com.talviren.kitchen.util.ToastUtil;

/**
 * 获取订单列表回调
 */
class OrderListCallback extends BaseApiCallback<OrderListForMerchantResponce> {
    final StoreOrderActivity activity;
    final boolean refresh;

    public OrderListCallback(StoreOrderActivity activity, boolean refresh) {
        super(activity, OrderListForMerchantResponce.class);
        this.activity = activity;
        this.refresh = refresh;
        setShowLoading(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.listView.setRefreshing();
    }

    @Override
    public void onSuccess(Object tag, OrderListForMerchantResponce responce) {
        if (refresh) {
            activity.orders.clear();
        }
        if (responce.getOrderList() != null) {
            activity.orders.addAll(responce.getOrderList());
        }
        // pageOffset equals the number of orders now held; e.g. 15 held plus 10 returned gives 25,
        // and a refresh returning 10 gives 10.
        activity.pageOffset = activity.orders.size();
        if (activity.orderAdapter != null) {
            activity.orderAdapter.notifyDataSetChanged();
        }
        // Logs each held order's status for debugging; the loop changes no state.
        for (OrderDto orderInfo : activity.orders) {
            Log.d("StoreOrderActivity", "orderInfo.getStatus()==" + orderInfo.getStatus());
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(Object tag, OrderListForMerchantResponce responce) {
        ToastUtil.showSuccess(activity, responce.getReMsg());
    }
}
