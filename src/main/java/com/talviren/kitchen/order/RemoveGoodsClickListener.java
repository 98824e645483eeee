/*
 * Handles a tap on a goods row's minus button. It lowers the goods' count in the activity's
 * cartItems map and removes the entry once the count reaches zero. It then sets the button's
 * enabled state and image, and refreshes the row count and the cart totals.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talviren.kitchen.dto.CardItem;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.R;

class RemoveGoodsClickListener implements View.OnClickListener {
    final ShopHomeActivity.ListViewAdapter adapter;
    final int position;
    final ImageView minusButton;
    final TextView countView;

    public RemoveGoodsClickListener(ShopHomeActivity.ListViewAdapter adapter, int position, ImageView minusButton, TextView countView) {
        this.adapter = adapter;
        this.position = position;
        this.minusButton = minusButton;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        GoodsDto goods = adapter.activity.goodsList.get(position);
        Integer goodsId = goods.getId();
        CardItem ci = null;
        // Goods not in the cart are left alone; the label then shows 0 and the totals are still
        // refreshed.
        if (adapter.activity.cartItems.containsKey(goodsId)) {
            ci = adapter.activity.cartItems.get(goodsId);
            int count = ci.getCount() - 1;
            // Example: count 1 becomes 0, so the button is disabled and the entry removed; count 3
            // becomes 2 and the button stays enabled. The clamp keeps a count from going below 0.
            if (count <= 0) {
                //没有商品
                count = 0;
                minusButton.setImageResource(R.drawable.ic_goods_add_disabled);
                minusButton.setEnabled(false);
            } else {
                minusButton.setEnabled(true);
                minusButton.setImageResource(R.drawable.ic_goods_add);
            }
            ci.setCount(count);

            //同时更新整个map
            adapter.activity.cartItems.put(goodsId, ci);

            //如果为0，从购物车中移除
            if (count == 0) {
                adapter.activity.cartItems.remove(goodsId);
            }
        }
        // After a removal, ci still holds the entry whose count was set to 0, so the label reads
        // 0.
        countView.setText(ci == null ? "0" : "" + ci.getCount());
        adapter.activity.mTotalCount.setText(adapter.activity.getCartCount() + "");
        adapter.activity.mTotalPrice.setText(adapter.activity.getString(R.string.order_delivery_fee, adapter.activity.getTotalPrice()));
    }
}
