/*
 * Holds the category-name TextView of one horizontal category item so HorizontalListviewAdapter
 * can reuse rows without new lookups. The constructor binds the TextView from the given row view
 * and keeps the owning adapter.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

 final class FoodsListActivity$HorizontalListviewAdapter$ViewHolder {
        @Bind(R.id.foods_type_name)
        TextView foods_type_name;

        final FoodsListActivity$HorizontalListviewAdapter adapter;
        public FoodsListActivity$HorizontalListviewAdapter$ViewHolder(FoodsListActivity$HorizontalListviewAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }
