/*
 * Supplies a ListView with one row per district in the list it receives, showing each district's
 * name. getView inflates a row only when no recycled view is offered and stores a ViewHolder in
 * that row's tag. On reuse it reads the holder back from the tag before setting the text.
 */
package com.talviren.kitchen.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talviren.kitchen.ui.DistrictModel;

import java.util.List;
import com.talviren.kitchen.R;

class AreaFragment$ListViewAreaAdapter extends BaseAdapter {
    final AreaFragment fragment;
    List<DistrictModel> areas;
    Context context;
    LayoutInflater inflater;

    public AreaFragment$ListViewAreaAdapter(AreaFragment fragment,List areas, Context context) {
        this.fragment = fragment;
        this.areas = areas;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public DistrictModel getArea(int position) {
        return this.areas.get(position);
    }

    @Override
    public int getCount() {
        return this.areas.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getArea(position);
    }

    @Override
    public long getItemId(int position) {
        // Each id equals its position, so the third row has id 2.
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaFragment$ListViewAreaAdapter$ViewHolder holder;
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_location_city, null);
            holder = new AreaFragment$ListViewAreaAdapter$ViewHolder(this,convertView);
            convertView.setTag(holder);
        } else {
            // Rows built in the branch above carry a holder in their tag, so a recycled row's text
            // view is found without another lookup.
            holder = (AreaFragment$ListViewAreaAdapter$ViewHolder)convertView.getTag();
        }

        holder.foods_type_tv.setText(this.getArea(position).getName());
        return convertView;
    }

}
