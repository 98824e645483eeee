/*
 * Opens ShopHomeActivity for one goods entry when its row is clicked; one listener is built per
 * entry and keeps the GoodsDto it was given, using the adapter only to reach its activity.
 */
package com.talviren.kitchen.home;

import android.content.Intent;
import android.view.View;

import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.order.ShopHomeActivity;

class GoodsItemClickListener implements View.OnClickListener
    {
        final CampaignActivity$GoodsListAdapter adapter;
        final GoodsDto goods;

        public GoodsItemClickListener(CampaignActivity$GoodsListAdapter adapter, GoodsDto goods)
        {
            this.adapter = adapter;
            this.goods = goods;
        }

        @Override
        public void onClick(View v)
        {
            Intent foodsDetail = new Intent(adapter.activity, ShopHomeActivity.class);
            // The explicit class decides which screen starts; the action string is only carried in
            // the intent for the target to inspect.
            foodsDetail.setAction("FoodsDetailActivity");
            // The target must read the same extra key; putExtra accepts the GoodsDto because it is
            // Serializable or Parcelable.
            foodsDetail.putExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO", goods);
            adapter.activity.startActivity(foodsDetail);
            // Fades the new screen in while the current one stays put; it applies because it runs
            // right after startActivity.
            adapter.activity.overridePendingTransition(R.anim.activity_fadein, R.anim.activity_stay);
        }
    }
