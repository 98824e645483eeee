/*
 * Holds a collection row's child views so the adapter can refill a recycled row without looking
 * them up again. The constructor binds the views from the row right away and keeps the owning
 * adapter.
 */
package com.talviren.kitchen.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class MyCollectionActivity$CollectionAdapter$ViewHolder {
	@Bind(R.id.collection_foods_image)
	ImageView mFoodsPic;// 商品图片
	@Bind(R.id.collection_foods_name)
	TextView mGoodsName;// 商品名称
	@Bind(R.id.collection_store_name)
	TextView mMerName;// 商户名称
	@Bind(R.id.collection_collection_count)
	TextView mCollCount;// 收藏数
	@Bind(R.id.collection_details)
	TextView mInstruction;// 商品介绍
	@Bind(R.id.collection_from)
	TextView mDistance;// 距离
	@Bind(R.id.collection_price)
	TextView mPrice;// 商品价格
	@Bind(R.id.collection_cancel)
	ImageView mCancel;// 取消收藏
	/**
	 * The adapter that created this holder, kept for the holder's lifetime.
	 */
	final MyCollectionActivity$CollectionAdapter adapter;

	public MyCollectionActivity$CollectionAdapter$ViewHolder(MyCollectionActivity$CollectionAdapter adapter, View view) {
		super();
		this.adapter = adapter;
		// Binding in the constructor means every holder is filled before the adapter stores it in
		// the row's tag.
		ButterKnife.bind(this, view);
	}

}
