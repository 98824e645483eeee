/*
 * Feeds CampaignActivity's goods list into the pull-to-refresh list, one campaign_goods_item row
 * per entry. It reads goodsList directly from the activity on every call, so its count and items
 * follow whatever the activity puts in that list. getView reuses the holder kept in a recycled
 * row's tag, then fills the image, name, listing, price and sales count from the GoodsDto.
 */
package com.talviren.kitchen.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.GoodsPicDto;

import java.util.List;

public class CampaignActivity$GoodsListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    final CampaignActivity activity;

    public CampaignActivity$GoodsListAdapter(CampaignActivity activity, Context ctx) {
        this.activity = activity;
        inflater = LayoutInflater.from(ctx);
    }

    public GoodsDto getGoods(int position) {
        return activity.goodsList.get(position);
    }

    @Override
    public int getCount() {
        return activity.goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return getGoods(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id follows the slot rather than the goods item in it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CampaignActivity$GoodsListAdapter$ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.campaign_goods_item, parent, false);
            holder = new CampaignActivity$GoodsListAdapter$ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CampaignActivity$GoodsListAdapter$ViewHolder) convertView.getTag();
        }
        //商品图片
        GoodsDto goods = getGoods(position);
        List<GoodsPicDto> pics = goods.getGoodsPic();
        // The first picture is loaded only if the list is non-null, non-empty and its first entry
        // has a URL. Otherwise the default icon is set, which also replaces an image left on a
        // recycled row.
        if (null != pics && pics.size() > 0 && null != pics.get(0).getImgUrl())
            activity.getImageLoader().display(holder.mImg, pics.get(0).getImgUrl());
        else
            holder.mImg.setImageResource(R.drawable.icon_default);
        //商品名称
        holder.mName.setText(goods.getName());
        //listing
        holder.mListing.setText(goods.getInstruction());
        //价格
        holder.mPrice.setText(activity.getString(R.string.money_text1, goods.getPrice()));
        //销量
        holder.mCount.setText(activity.getString(R.string.count_sell2, null == goods.getSellCount() ? 0 : goods.getSellCount()));
        //购买
        holder.mBuyButton.setOnClickListener(new GoodsItemClickListener(this, goods));

        return convertView;
    }
}
