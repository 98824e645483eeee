/*
 * Lists express companies in the shipping dialog. Each is drawn as a name row, and the row whose
 * position equals the activity's selectedLogisticsIndex is marked as selected.
 */
package com.talviren.kitchen.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talviren.kitchen.dto.ExpressCompanyDto;

import java.util.List;
import com.talviren.kitchen.R;

public class OrderDetailActivity$LogisticsAdapter extends BaseAdapter {

    LayoutInflater inflater;
    /**
     * The list is kept as passed in, so later changes to it by the caller show up on later getView
     * calls.
     */
    final List<ExpressCompanyDto> companies;
    final OrderDetailActivity activity;

    /**
     * Indexes straight into the list, so a position outside 0..size-1 throws from List.get.
     */
    public ExpressCompanyDto getCompany(int i) {
        return companies.get(i);
    }

    public int getCount() {
        return companies.size();
    }

    public Object getItem(int i) {
        return getCompany(i);
    }

    /**
     * Row ids are just positions, not company ids.
     */
    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        OrderDetailActivity$LogisticsAdapter$ViewHolders viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_logistics_list, parent, false);
            viewHolder = new OrderDetailActivity$LogisticsAdapter$ViewHolders(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderDetailActivity$LogisticsAdapter$ViewHolders) convertView.getTag();
        }
        // Selection is recomputed from the activity field on every draw, so recycled rows never
        // keep an old highlight; -1 marks no row.
        if (activity.selectedLogisticsIndex == position) {
            viewHolder.mName.setSelected(true);
        } else {
            viewHolder.mName.setSelected(false);
        }
        ExpressCompanyDto company = getCompany(position);
        viewHolder.mName.setText(company.getName());

        return convertView;
    }

    public OrderDetailActivity$LogisticsAdapter(OrderDetailActivity activity1, Context context, List companies1) {
        super();
        activity = activity1;

        inflater = LayoutInflater.from(context);
        companies = companies1;
    }
}
