/*
 * Holds the arrow and label of one first-column popup row so TypeListAdapter can refill recycled
 * rows without new lookups. The constructor binds both from the given row and keeps the owning
 * adapter.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

  final class FoodsListActivity$TypeListAdapter$ViewHolder {
        @Bind(R.id.iv_go)
        ImageView go;
        @Bind(R.id.tv)
        TextView text;

        final FoodsListActivity$TypeListAdapter adapter;
        public FoodsListActivity$TypeListAdapter$ViewHolder(FoodsListActivity$TypeListAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }
