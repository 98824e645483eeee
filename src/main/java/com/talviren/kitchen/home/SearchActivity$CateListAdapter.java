/*
 * Adapter for the search results list, reading SearchActivity's merchants and goods lists
 * directly. The merchant list wins whenever it is non-empty, otherwise goods are shown;
 * SearchSpinnerListener clears the list of the other mode on a switch, so normally only one holds
 * data. Rows reuse convertView, with a ViewHolder stored as its tag.
 */
package com.talviren.kitchen.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.GoodsPicDto;
import com.talviren.kitchen.dto.MerchantDto;

import java.util.List;

public class SearchActivity$CateListAdapter extends BaseAdapter {
		final SearchActivity activity;
		private LayoutInflater inflater;

		public SearchActivity$CateListAdapter(SearchActivity activity,Context context)
		{
			this.activity = activity;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount()
		{
			// Same order as getView: a non-empty merchants list gives its size, otherwise the
			// goods size, otherwise 0, e.g. 0 merchants and 12 goods give 12.
			if (activity.merchants != null && activity.merchants.size() > 0)
			{
				return activity.merchants.size();
			}
			else if (activity.goods != null && activity.goods.size() > 0)
			{
				return activity.goods.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			SearchActivity$CateListAdapter$ViewHolder holder;
			// New rows are inflated and get a holder as their tag; recycled rows take it back from
			// the tag, so every row view must carry one.
			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.search_list_item, parent, false);
				holder = new SearchActivity$CateListAdapter$ViewHolder(this, convertView);
				convertView.setTag(holder);
			}
			else
			{
				holder = (SearchActivity$CateListAdapter$ViewHolder) convertView.getTag();
			}
			if (activity.merchants != null && activity.merchants.size() > 0)
			{
				MerchantDto fromcont = activity.merchants.get(position);
				// The placeholder is used when getUserImg() is null or empty;
				// otherwise getUserImg() is loaded.
				if (TextUtils.isEmpty(fromcont.getUserImg()))
				{
					holder.mHeadImg.setImageResource(R.drawable.distributor_thumb);
				}
				else
				{
					// displayImage shows the placeholder while loading and when loading fails.
					activity.displayImage(holder.mHeadImg, fromcont.getUserImg());
				}
				holder.mName.setText(fromcont.getMerchantName());
				holder.mUserName.setText(fromcont.getUserName());
			}
			else if (activity.goods != null && activity.goods.size() > 0)
			{
				GoodsDto fromcont = activity.goods.get(position);
				List<GoodsPicDto> goodsPics = fromcont.getGoodsPic();
				// Uses the placeholder when there are no pictures or the first URL is null; an
				// empty URL string passes this check, unlike the isEmpty test in the merchant
				// branch.
				if (goodsPics == null || goodsPics.size() <= 0 || goodsPics.get(0).getImgUrl() == null)
				{
					holder.mHeadImg.setImageResource(R.drawable.distributor_thumb);
				}
				else
				{
					activity.displayImage(holder.mHeadImg, goodsPics.get(0).getImgUrl());
				}
				holder.mName.setText(fromcont.getName());
				holder.mUserName.setText(fromcont.getMerchant().getUserName());
			}
			return convertView;
		}
	}
