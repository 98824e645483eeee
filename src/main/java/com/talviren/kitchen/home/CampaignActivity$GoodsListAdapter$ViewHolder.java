/*
 * Caches the widgets of one goods row so that a recycled row can be refilled without looking its
 * views up again.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class CampaignActivity$GoodsListAdapter$ViewHolder {
    @Bind(R.id.people_count)
    TextView mCount;

    @Bind(R.id.buy_button)
    TextView mBuyButton;

    @Bind(R.id.goods_name)
    TextView mName;

    @Bind(R.id.price)
    TextView mPrice;

    @Bind(R.id.listing)
    TextView mListing;

    @Bind(R.id.image)
    ImageView mImg;

    final CampaignActivity$GoodsListAdapter adapter;

    /**
     * Binding in the constructor sets all six fields before the adapter stores the holder as the
     * row's tag.
     */
    public CampaignActivity$GoodsListAdapter$ViewHolder(CampaignActivity$GoodsListAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }
}
