/*
 * Shows DeliverScopeActivity's distance choices as list rows and highlights the row at
 * selectedPosition. Row views are reused through a holder kept in each view's tag.
 */
package com.talviren.kitchen.enter.deliver;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseListAdapter;

import java.util.List;

class DeliverScopeAdapter extends BaseListAdapter<Double>{
        /**
         * Index of the row to highlight. It starts at 0, so the first row is highlighted until
         * setSelectedPosition stores another index.
         */
        private int selectedPosition;

        final DeliverScopeActivity activity;

        /**
         * This only stores the index; the new highlight appears when rows are next drawn.
         */
        final void setSelectedPosition(int position){
            selectedPosition=position;
        }
        public DeliverScopeAdapter(DeliverScopeActivity activity,Context cxt, List<Double>objs) {
            super(cxt,objs);
            this.activity = activity;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DeliverScopeActivity$ViewHolder holder;
            if (convertView==null){
                convertView=inflater.inflate(R.layout.item_deliver_scope,null);
                holder=new DeliverScopeActivity$ViewHolder(activity,convertView);
                convertView.setTag(holder);
            }else {
                holder= (DeliverScopeActivity$ViewHolder) convertView.getTag();
            }
            // Values over 5 get one shared label. For example, 5.5 shows "5.0公里以上", while 5 shows
            // "5.0公里" and 4.5 shows "4.5公里".
            if (getItem(position)>5){
                holder.tvDistance.setText("5.0公里以上");
            }else {
                holder.tvDistance.setText(String.valueOf(getItem(position))+"公里");
            }
            if (selectedPosition==position){
                Log.d("DeliverScopeActivity","设置背景颜色成功"+position);
                convertView.setBackgroundColor(activity.getResources().getColor(R.color.common_img_bg));
            } else {
                // A recycled row may still carry the highlight of another position, so every
                // unselected row has its background reset to transparent.
                convertView.setBackgroundColor(0);
            }
            return convertView;
        }
    }
