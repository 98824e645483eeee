/*
 * Shows plain strings as rows of the popup's first column, using the same groupon_popup_lv_item
 * layout as the second column. Each call either reuses the tagged holder of a recycled row or
 * inflates and tags a new one, then writes the string at that position.
 */
package com.talviren.kitchen.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseListAdapter;

import java.util.List;

 class FoodsListActivity$TypeListAdapter extends BaseListAdapter<String> {
     final FoodsListActivity activity;

     public FoodsListActivity$TypeListAdapter(FoodsListActivity activity, Context context, List<String> orderList) {
        super(context, orderList);
        this.activity=activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FoodsListActivity$TypeListAdapter$ViewHolder viewHolder;
        if(convertView==null)
        {
            convertView=inflater.inflate(R.layout.groupon_popup_lv_item, parent, false);
            viewHolder=new FoodsListActivity$TypeListAdapter$ViewHolder(this,convertView);
            convertView.setTag(viewHolder);
        }else
        {
            viewHolder=(FoodsListActivity$TypeListAdapter$ViewHolder) convertView.getTag();
        }
        viewHolder.text.setText(list.get(position));

        // The arrow is shown on every row here, whereas in the second column it depends on child
        // categories; since it is never hidden, recycled rows need no reset.
        viewHolder.go.setVisibility(View.VISIBLE);
        
        return convertView;
    }
}
