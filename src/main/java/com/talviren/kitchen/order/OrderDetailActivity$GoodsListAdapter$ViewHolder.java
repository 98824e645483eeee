/*
 * Holds the name, count and price text views of one goods row. The constructor keeps the owning
 * adapter and binds the three fields from the given row view, so that view must already contain
 * those ids.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class OrderDetailActivity$GoodsListAdapter$ViewHolder {
        @Bind(R.id.item_orderDetail_name)
        TextView mName;
        @Bind(R.id.item_orderDetail_count)
        TextView mCount;
        @Bind(R.id.item_orderDetail_price)
        TextView mPrice;

        final OrderDetailActivity$GoodsListAdapter adapter;

        public OrderDetailActivity$GoodsListAdapter$ViewHolder(OrderDetailActivity$GoodsListAdapter adapter, View view)
        {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }
