/*
 * Keeps the label and arrow of one second-column popup row so SecondeListViewAdapter can refill
 * recycled rows without new lookups. The constructor binds both from the given row and holds the
 * owning adapter.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

  final class FoodsListActivity$SecondeListViewAdapter$ViewHolder {
        @Bind(R.id.tv)
        TextView text;
        @Bind(R.id.iv_go)
        ImageView go;

        final FoodsListActivity$SecondeListViewAdapter adapter;
        public FoodsListActivity$SecondeListViewAdapter$ViewHolder(FoodsListActivity$SecondeListViewAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }
