/*
 * Adapter that renders each OrderGoodsDto of an order as a row with name, count and price, using
 * the activity for its format strings.
 */
package com.talviren.kitchen.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talviren.kitchen.base.BaseListAdapter;
import com.talviren.kitchen.dto.OrderGoodsDto;

import java.util.List;
import com.talviren.kitchen.R;

public class OrderDetailActivity$GoodsListAdapter extends BaseListAdapter<OrderGoodsDto> {

    final OrderDetailActivity activity;

    /**
     * A fresh row is inflated, and its holder stored as the tag, only when convertView is null.
     * Recycled rows reuse the tag, so every row of this adapter must carry a holder.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderDetailActivity$GoodsListAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_detail_listview, parent, false);
            holder = new OrderDetailActivity$GoodsListAdapter$ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderDetailActivity$GoodsListAdapter$ViewHolder) convertView.getTag();
        }
        OrderGoodsDto item = getItem(position);
        // A null item leaves the row showing whatever a recycled view held before.
        if (item != null) {
            holder.mName.setText(item.getGoodsName() == null ? "" : item.getGoodsName());
            // A null count is formatted as 0. Any price at or below zero is passed as 0, so -2.5
            // becomes 0 while 12.5 stays 12.5.
            holder.mCount.setText(activity.getString(R.string.order_goods_count, new Object[] {
                    Integer.valueOf(item.getCount() == null ? 0 : item.getCount().intValue())
            }));
            holder.mPrice.setText(activity.getString(R.string.order_delivery_fee, new Object[] {
                    Double.valueOf(item.getPrice().doubleValue() <= 0.0D ? 0.0D : item.getPrice().doubleValue())
            }));
        }

        return convertView;
    }

    private LayoutInflater inflater;

    public OrderDetailActivity$GoodsListAdapter(OrderDetailActivity activity1, Context context, List newsList) {
        super(context, newsList);
        activity = activity1;

        inflater = LayoutInflater.from(context);
    }
}
