/*
 * Ship button handler for one order row. It first clears any earlier company choice by setting
 * selectedExpressPosition to -1. It then requests the logistics companies, and
 * StoreOrderCompanyListCallback opens the shipment dialog for this order.
 */
package com.talviren.kitchen.order;

import android.view.View;

import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.dto.OrderDto;

/**
 * 点击发货
 */
class ShipClickListener implements View.OnClickListener {
    final StoreOrderActivity$OrderListAdapter adapter;
    final OrderDto order;

    public ShipClickListener(StoreOrderActivity$OrderListAdapter adapter, OrderDto order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.selectedExpressPosition = -1;
        ApiClient.getInstance().getLogisticsCompanies(new StoreOrderCompanyListCallback(adapter.activity, order));
    }
}
