/*
 * Lists goods categories as rows in the second column of the category popup. Each call reuses or
 * inflates a groupon_popup_lv_item row and shows the category name. The arrow is shown only when
 * the category has child categories.
 */
package com.talviren.kitchen.order;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseListAdapter;
import com.talviren.kitchen.dto.GoodsTypeDto;

import java.util.List;

  class FoodsListActivity$SecondeListViewAdapter extends BaseListAdapter<GoodsTypeDto> {
	 final FoodsListActivity activity;
	  
	  public FoodsListActivity$SecondeListViewAdapter(FoodsListActivity activity, Context context, List<GoodsTypeDto> orderList) {
		super(context, orderList);
		this.activity=activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final FoodsListActivity$SecondeListViewAdapter$ViewHolder viewHolder;
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.groupon_popup_lv_item, parent, false);
			viewHolder=new FoodsListActivity$SecondeListViewAdapter$ViewHolder(this,convertView);
			convertView.setTag(viewHolder);
		}else
		{
			viewHolder=(FoodsListActivity$SecondeListViewAdapter$ViewHolder) convertView.getTag();
		}
		viewHolder.text.setText(list.get(position).getName());
		
		// A child list of size 1 or more shows the arrow, while size 0 hides it with GONE so it
		// takes no space. Both branches set visibility because rows are recycled, and each branch
		// logs the position, child count and name.
		if(getItem(position).getChildList().size()>=1)
		{Log.d(FoodsListActivity.class.getSimpleName(), "VISIBLE.position==" + position + "  size==" + getItem(position).getChildList().size() + "  name" + getItem(position).getName());
			viewHolder.go.setVisibility(View.VISIBLE);}
		else{
			viewHolder.go.setVisibility(View.GONE);
			Log.d( FoodsListActivity.class.getSimpleName(), "GONE.position==" + position + "  size==" + getItem(position).getChildList().size() + "  name" + getItem(position).getName());
		}
		return convertView;
	}
}
