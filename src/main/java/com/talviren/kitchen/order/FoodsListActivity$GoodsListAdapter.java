/*
 * Turns the activity's goods list into rows of the main pull-to-refresh list. getView reuses a
 * recycled row and its tagged ViewHolder when one is offered; otherwise it inflates
 * foods_list_item and tags a new holder. It then writes the item's picture, favourite count,
 * merchant name, distance, goods name, price and description into that holder. Image loading and
 * the distance origin both come from the owning activity.
 */
package com.talviren.kitchen.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseListAdapter;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.ui.LocationDistanceHelper;

import java.text.DecimalFormat;
import java.util.List;

public class FoodsListActivity$GoodsListAdapter  extends BaseListAdapter<GoodsDto> {

	final FoodsListActivity activity;

	public FoodsListActivity$GoodsListAdapter(FoodsListActivity activity, Context context, List<GoodsDto> dtos) {
		super(context,dtos);
		this.activity=activity;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FoodsListActivity$GoodsListAdapter$ViewHolder viewHolder;
		// A null convertView means there is no row to recycle. The new holder goes into the view's
		// tag so the else branch can fetch it when the row is reused later.
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.foods_list_item, parent, false);
			viewHolder=new FoodsListActivity$GoodsListAdapter$ViewHolder(this, convertView);
			convertView.setTag(viewHolder);
		}else
		{
			viewHolder=(FoodsListActivity$GoodsListAdapter$ViewHolder) convertView.getTag();
		}
		// Rows whose item is null are returned without being filled, so a recycled row keeps its
		// previous contents.
		if(this.getItem(position)!=null)
		{
			// 初始化图片控件
			if (this.getItem(position).getGoodsPic()!=null&&this.getItem(position).getGoodsPic().size()>0&&this.getItem(position).getGoodsPic().get(0)!=null ){
				// Only the first picture is shown; loadImage displays the placeholder bitmap both
				// while loading and on failure.
				activity.loadImage(
						viewHolder.ivFoodPic, 
						this.getItem(position).getGoodsPic().get(0).getImgUrl());
			} else {
				// The default image has to be set explicitly here, because a recycled row would
				// otherwise keep the previous item's picture.
				viewHolder.ivFoodPic.setImageResource(R.drawable.img_food_default);
			}
			// The count is followed by a favourites label, e.g. a count of 12 gives "12人收藏".
			viewHolder.tvCount.setText(this.getItem(position).getCount()+"人收藏");
			// A null merchant shows an empty name instead of failing.
			viewHolder.tvName.setText(this.getItem(position).getMerchant()==null?"":this.getItem(position).getMerchant().getMerchantName());

			double distance=LocationDistanceHelper.calculateDistance(this.getItem(position).getMerchant(), activity);
			// The pattern ###.0 always prints one decimal place and drops a leading zero integer
			// digit, so 0.5 becomes ".5".
			DecimalFormat decimalFormat=new DecimalFormat("###.0");
			// Distances under 1000 are shown in metres, e.g. 350.46 becomes "350.5 米". From 1000
			// up the value is divided by 1000 and shown in kilometres, e.g. 2345.6 becomes
			// "2.3公里".
			if(distance<1000)
			{
				String strDistance=decimalFormat.format(distance);
				viewHolder.tvDistance.setText(strDistance+" 米");
			}
			else{
				String strDistance=decimalFormat.format(distance/1000);
				viewHolder.tvDistance.setText(strDistance+"公里");
			}
			viewHolder.tvNameUnder.setText(this.getItem(position).getName());
			// A null price leaves only the currency sign.
			viewHolder.tvPprice.setText("￥"+(this.getItem(position).getPrice()==null?"":this.getItem(position).getPrice()));
			viewHolder.tvInstruction.setText(this.getItem(position).getInstruction());
		}
		return convertView;
	}
}
