/*
 * Callback for the logistics company request started by ShipClickListener. A non-empty list opens
 * the activity's logistics dialog for the carried order. A failure shows the server message as an
 * error toast.
 */
package com.talviren.kitchen.order;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.resp.CompanyListResponse;
import com.talviren.kitchen.util.ToastUtil;

/**
 * 物流公司列表请求
 */
class StoreOrderCompanyListCallback extends BaseApiCallback<CompanyListResponse> {
    final StoreOrderActivity activity;
    final OrderDto order;

    public StoreOrderCompanyListCallback(StoreOrderActivity activity, OrderDto order) {
        super(activity, CompanyListResponse.class);
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onSuccess(Object tag, CompanyListResponse response) {
        // A null or empty company list opens no dialog and shows no message, so the ship tap then
        // has no visible effect.
        if (response.getCompanyList() != null && response.getCompanyList().size() > 0) {
            activity.showLogisticsDialog(response.getCompanyList(), order);
        }
    }

    @Override
    public void onFailure(Object tag, CompanyListResponse resp) {
        ToastUtil.showError(activity.getApplicationContext(), resp.getReMsg());
    }
}
