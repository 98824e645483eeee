/*
 * Holder for a logistics-company row: it keeps the owning adapter and binds mName from the row
 * view passed to the constructor, which must contain that id.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

    public class OrderDetailActivity$LogisticsAdapter$ViewHolders {
        @Bind(R.id.merchant_name)
        TextView mName;
        final OrderDetailActivity$LogisticsAdapter adapter;

        public OrderDetailActivity$LogisticsAdapter$ViewHolders(OrderDetailActivity$LogisticsAdapter adapter, View view)
        {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }
