/*
 * Caches the widgets of one goods-list row so that GoodsListAdapter.getView can refill a recycled
 * row without searching the view tree again. The constructor stores the owning adapter and fills
 * the @Bind fields from the given row view, so a holder is usable as soon as it is constructed.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

   public class FoodsListActivity$GoodsListAdapter$ViewHolder {
        @Bind(R.id.tv_distance)
        TextView tvDistance;
        @Bind(R.id.tv_Pprice)
        TextView tvPprice;
        @Bind(R.id.img_pic)
        ImageView ivFoodPic;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_name_under)
        TextView tvNameUnder;
        @Bind(R.id.tv_instruction)
        TextView tvInstruction;
        @Bind(R.id.tv_count)
        TextView tvCount;

        final FoodsListActivity$GoodsListAdapter adapter;
        public FoodsListActivity$GoodsListAdapter$ViewHolder(FoodsListActivity$GoodsListAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }
