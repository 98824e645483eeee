/*
 * Holds the distance label of one DeliverScopeAdapter row. The constructor binds that label from
 * the row view, and the adapter keeps the holder in the view's tag so recycled rows reuse it.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;
import android.widget.TextView;

import com.talviren.kitchen.R;

import butterknife.Bind;
import butterknife.ButterKnife;

final class DeliverScopeActivity$ViewHolder {
    @Bind(R.id.distance)
    TextView tvDistance;

    final DeliverScopeActivity activity;

    public DeliverScopeActivity$ViewHolder(DeliverScopeActivity activity, View view) {
        this.activity = activity;
        ButterKnife.bind(this, view);
    }

}
