/*
 * When a logistics company row is tapped, its position goes into the activity's
 * selectedExpressPosition and the logistics adapter redraws. SubmitShipmentListener later reads
 * that position to pick the company.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.AdapterView;

class CompanySelectListener implements AdapterView.OnItemClickListener {
    final StoreOrderActivity activity;

    CompanySelectListener(StoreOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedExpressPosition = position;
        activity.logisticsAdapter.notifyDataSetChanged();
    }
}
