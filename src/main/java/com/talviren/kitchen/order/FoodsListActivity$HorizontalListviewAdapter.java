/*
 * Supplies the third-level goods categories shown in the horizontal strip above the goods list,
 * one name per item. Each call reuses or inflates a horiz_layout_item row, writes the category
 * name and colours it by comparing the position with the activity's selectedHorizPosition. As a
 * result, the strip highlights whichever position the activity last selected once the adapter is
 * notified.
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

  class FoodsListActivity$HorizontalListviewAdapter extends BaseListAdapter<GoodsTypeDto> {

	 final FoodsListActivity activity;
	  
	  public FoodsListActivity$HorizontalListviewAdapter(FoodsListActivity activity, Context context, List<GoodsTypeDto> orderList) {
		super(context, orderList);
		this.activity=activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final FoodsListActivity$HorizontalListviewAdapter$ViewHolder viewHolder;
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.horiz_layout_item, parent, false);
			viewHolder=new FoodsListActivity$HorizontalListviewAdapter$ViewHolder(this, convertView);
			convertView.setTag(viewHolder);
		}else
		{
			viewHolder=(FoodsListActivity$HorizontalListviewAdapter$ViewHolder) convertView.getTag();
		}
		viewHolder.foods_type_name.setText(list.get(position).getName());
		// Logs a fixed message every time an item is drawn.
		Log.d(FoodsListActivity.class.getSimpleName(), "商品的三级分类");
		// Both colours are set on every call because rows are recycled; without the else branch, a
		// row that once showed the selected item would stay highlighted.
		if(activity.selectedHorizPosition==position)
		{
			viewHolder.foods_type_name.setTextColor(activity.getResources().getColor(R.color.theme_primary_dark));
		}else
		{
			viewHolder.foods_type_name.setTextColor(activity.getResources().getColor(R.color.gray_mid));
		}
		return convertView;
	}
}
