/*
 * Lists the merchant's goods as selectable rows for joining an activity. getView reuses a row's
 * tagged ViewHolder or inflates a new row, then shows the item's picture, name and price. It
 * checks the checkbox only when the row's position equals the activity's selectedPosition. A new
 * ActivitsCheckedListener carrying the position is attached on every call.
 */
package com.talviren.kitchen.enter.activits;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseListAdapter;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.GoodsPicDto;

import java.util.List;

class ActivitsAddActivity$ActivitysAddAdapter extends BaseListAdapter<GoodsDto> {
  final ActivitsAddActivity activity;

  public ActivitsAddActivity$ActivitysAddAdapter(ActivitsAddActivity activity, Context context,
      List<GoodsDto> itemList) {
    super(context, itemList);
    this.activity=activity;
  }

  @Override public View getView(final int position, View convertView, ViewGroup parent) {
    ActivitsAddActivity$ActivitysAddAdapter$ViewHolder viewHolder = null;

    if (convertView == null) {
        convertView = inflater.inflate(R.layout.item_foodssetactivits, parent, false);

        viewHolder = new ActivitsAddActivity$ActivitysAddAdapter$ViewHolder(this, convertView);
        convertView.setTag(viewHolder);

    } else {
        viewHolder = (ActivitsAddActivity$ActivitysAddAdapter$ViewHolder) convertView.getTag();
    }

    // Starts empty so a goods item without pictures passes an empty URL to the loader.
    String imgUrl = "";
    List<GoodsPicDto> goodsPic=getItem(position).getGoodsPic();
    if (goodsPic != null) {
      // Each non-null entry overwrites imgUrl, so the last non-null picture is the one shown; for
      // example, pictures [a, null, b] display b.
      for (GoodsPicDto picDto : goodsPic) {
        if (picDto != null) {
          imgUrl = picDto.getImgUrl();
        }
      }
    }

    net.tsz.afinal.FinalBitmap.create(context).display(viewHolder.rivPic, imgUrl, viewHolder.rivPic.getWidth(), viewHolder.rivPic.getHeight(), null, null);
    viewHolder.tvName.setText(getItem(position).getName());
    viewHolder.tvPrice.setText("￥" + getItem(position).getPrice());

    if (activity.selectedPosition == position) {
        viewHolder.checkbox.setChecked(true);
    } else {
        viewHolder.checkbox.setChecked(false);
    }

    viewHolder.checkbox.setOnCheckedChangeListener(new ActivitsCheckedListener(this, position));

    return convertView;
  }
}
