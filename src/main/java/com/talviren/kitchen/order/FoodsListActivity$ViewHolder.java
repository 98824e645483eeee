/*
 * Gives showTypePopup the three category columns of a newly inflated popup view. The constructor
 * binds the columns from that view and keeps the activity that created the holder.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

  final class FoodsListActivity$ViewHolder {
        @Bind(R.id.litview_one)
        ListView litviewOne;
        @Bind(R.id.listview_three)
        ListView listviewThree;
        @Bind(R.id.listview_two)
        ListView listviewTwo;

        final FoodsListActivity activity;

        public FoodsListActivity$ViewHolder(FoodsListActivity activity, View view) {
            this.activity = activity;
            ButterKnife.bind(this, view);
        }
    }
