/*
 * Handles a tap on a goods row's add button. It reads the goods at the row's position from the
 * activity's goodsList and adds one to that goods' entry in the cartItems map, which is keyed by
 * goods id. It then updates the row's count label and the add button, and refreshes the activity's
 * cart total count and price labels.
 */
package com.talviren.kitchen.order;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talviren.kitchen.dto.CardItem;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.R;

class AddGoodsClickListener implements View.OnClickListener {
    final ShopHomeActivity.ListViewAdapter adapter;
    final int position;
    final ImageView addButton;
    final TextView countView;

    public AddGoodsClickListener(ShopHomeActivity.ListViewAdapter adapter, int position, ImageView addButton, TextView countView) {
        this.adapter = adapter;
        this.position = position;
        this.addButton = addButton;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        GoodsDto goods = adapter.activity.goodsList.get(position);
        // Null or non-positive stock rejects the tap with a toast and leaves the cart and labels
        // untouched.
        if (goods.getStock() == null || goods.getStock() <= 0) {
            //库存为空，无法添加了
            ToastUtil.showError(adapter.activity.getApplicationContext(), "库存不足");
        } else {
            Integer goodsId = goods.getId();
            CardItem ci = null;
            if (adapter.activity.cartItems.containsKey(goodsId)) {
                //已经在里面
                ci = adapter.activity.cartItems.get(goodsId);
                int stock = goods.getStock();
                // Example: stock 3 and a cart count of 3 gives 4, which is clamped back to 3 with
                // a toast, so the count never exceeds stock.
                int count = ci.getCount() + 1;
                if (count > stock) {
                    count = stock;
                    ToastUtil.showError(adapter.activity.getApplicationContext(), "库存不足");
                }
                Log.d("ShopHomeActivity", "库存：stock=" + stock + ",count=" + count);
                ci.setCount(count);
            } else {
                // The first add for this goods id starts a new cart entry at 1.
                ci = new CardItem(goods, 1);
                adapter.activity.cartItems.put(goodsId, ci);
            }
            if (ci.getCount() > 0) {
                addButton.setEnabled(true);
                addButton.setImageResource(R.drawable.ic_goods_add);
            } else {
                addButton.setEnabled(false);
                addButton.setImageResource(R.drawable.ic_goods_add_disabled);
            }
            countView.setText("" + ci.getCount());
            // Totals come from the activity's getCartCount and getTotalPrice, read after the cart
            // change so they include this tap.
            adapter.activity.mTotalCount.setText(adapter.activity.getCartCount() + "");
            adapter.activity.mTotalPrice.setText(adapter.activity.getString(R.string.order_delivery_fee, adapter.activity.getTotalPrice()));
        }
    }
}
