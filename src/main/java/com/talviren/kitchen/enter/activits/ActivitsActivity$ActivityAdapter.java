/*
 * Renders each ActivityDto in the activity list as a row with picture, name and introduction.
 * getView inflates a row only when no recycled view is given and keeps its ViewHolder in the
 * view's tag. It then fills the holder from the item at that position, using a bundled icon and
 * empty strings when data is missing.
 */
package com.talviren.kitchen.enter.activits;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseListAdapter;
import com.talviren.kitchen.dto.ActivityDto;

import java.util.List;

class ActivitsActivity$ActivityAdapter extends BaseListAdapter<ActivityDto> {
  final ActivitsActivity activity;

  public ActivitsActivity$ActivityAdapter(ActivitsActivity activity, Context context,
      List<ActivityDto> itemList) {
    super(context, itemList);
    this.activity=activity;
  }

  @Override public View getView(final int position, View convertView, ViewGroup parent) {
    ActivitsActivity$ActivityAdapter$ViewHolder viewHolder = null;

    if (convertView == null) {
        convertView = inflater.inflate(R.layout.item_activityslist, parent, false);
        viewHolder = new ActivitsActivity$ActivityAdapter$ViewHolder(this, convertView);
        convertView.setTag(viewHolder);
    } else {
        viewHolder = (ActivitsActivity$ActivityAdapter$ViewHolder)convertView.getTag();
    }

    // An empty or null image URL shows the icon_goods drawable instead of requesting a download.
    if (TextUtils.isEmpty(getItem(position).getImg()) || getItem(position).getImg() == null) {
        viewHolder.riv_pic.setImageResource(R.drawable.icon_goods);
    } else {
        // FinalBitmap loads the URL into the view, sized by the view's current width and height.
        net.tsz.afinal.FinalBitmap.create(context).display(viewHolder.riv_pic, getItem(position).getImg(), viewHolder.riv_pic.getWidth(), viewHolder.riv_pic.getHeight(), null, null);
    }

    viewHolder.tv_name.setText((getItem(position).getName() == null ? "" : getItem(position).getName()));
    viewHolder.tv_description.setText((getItem(position).getIntroduce() == null ? "" : getItem(position).getIntroduce()));

    return convertView;
  }
}
