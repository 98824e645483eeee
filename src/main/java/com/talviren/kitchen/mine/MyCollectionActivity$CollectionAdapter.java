/*
 * Supplies MyCollectionActivity's list with one row per entry in the activity's goodsList, which
 * it reads afresh on each call rather than copying. getView reuses rows through the ViewHolder
 * kept in the view tag, then fills picture, merchant, collection count, distance, name,
 * description and price. It also gives the cancel icon a CancelCollectClickListener for that goods
 * id.
 */
package com.talviren.kitchen.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import android.util.Log;
import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.GoodsPicDto;
import com.talviren.kitchen.ui.LocationDistanceHelper;

import java.text.DecimalFormat;
import java.util.List;

public class MyCollectionActivity$CollectionAdapter extends BaseAdapter {

	LayoutInflater inflater;
	final MyCollectionActivity activity;

	public MyCollectionActivity$CollectionAdapter(MyCollectionActivity activity, Context context) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	public GoodsDto getGoods(int position) {
		// Indexes goodsList directly, so positions must already have header views subtracted.
		return activity.goodsList.get(position);
	}

	@Override
	public int getCount() {
		return activity.goodsList.size();
	}

	@Override
	public Object getItem(int i) {
		return getGoods(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the row id.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		MyCollectionActivity$CollectionAdapter$ViewHolder holder = null;
		// A null view means no recycled row exists, so a new one is inflated and its holder is
		// stored in the tag; otherwise the stored holder is reused.
		if (view == null) {
			// 没有可复用的View时, 通过inflate创建并保存ViewHolder
			view = inflater.inflate(R.layout.collection_listitem, viewGroup,
					false);
			holder = new MyCollectionActivity$CollectionAdapter$ViewHolder(this, view);
			view.setTag(holder);
		} else {
			// 如果已经有了保存控件树的对象层次, 则直接取出它来
			holder = (MyCollectionActivity$CollectionAdapter$ViewHolder) view.getTag();
		}
		final GoodsDto goods = getGoods(i);
		List<GoodsPicDto> list = goods.getGoodsPic();
		Log.d("MyCollectionActivity", "goodsPic=" + list);
		// Only the first picture is used; a null or empty list or a null URL shows the default
		// icon, which also replaces any image left on a recycled row.
		if (list != null && list.size() > 0
				&& list.get(0).getImgUrl() != null) {
			activity.loadImage(holder.mFoodsPic, list.get(0).getImgUrl());
		} else {
			holder.mFoodsPic
					.setImageResource(R.drawable.order_listitem_icon_foods);
		}

		holder.mMerName.setText(goods.getMerchant().getMerchantName());
		holder.mCollCount.setText(activity.getString(R.string.collerction_count_of,
				goods.getCount()));
		double distance = LocationDistanceHelper.calculateDistance(
				goods.getMerchant(), activity);
		DecimalFormat dec = new DecimalFormat("###.0");
		// Below 1000 m the distance shows in metres, otherwise in kilometres; with "###.0", 850.4
		// gives "850.4 米", 2345 gives "2.3" km and 0.5 gives ".5".
		if (distance < 1000) {
			String d = dec.format(distance);
			holder.mDistance.setText(d + " 米");
		} else {
			String d = dec.format(distance / 1000);
			holder.mDistance.setText(activity.getString(R.string.kilometers_of, d));
		}
		holder.mGoodsName.setText(goods.getName());
		holder.mInstruction.setText(goods.getInstruction());
		holder.mPrice.setText(activity.getString(R.string.price_of, goods.getPrice()));
		// Visibility is set on every fill so a recycled row always shows the cancel icon.
		holder.mCancel.setVisibility(View.VISIBLE);
		// A new listener per fill replaces the one left on a recycled row, so a click always
		// targets the goods now shown.
		holder.mCancel
				.setOnClickListener(new CancelCollectClickListener(this, goods
						.getId()));
		return view;
	}
}
