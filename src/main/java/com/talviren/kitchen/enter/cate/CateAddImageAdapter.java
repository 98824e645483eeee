/*
 * Backs the add screen's picture grid from the activity's static picList. Each listed picture gets
 * a cell showing its local or remote image with a delete icon, and one upload cell follows the
 * pictures. Cells reuse a CateAddViewHolder kept in the view tag and are sized to a quarter of the
 * usable screen width. Each cell's delete icon is wired to a CateAddPictureClickListener that
 * carries the cell position.
 */
package com.talviren.kitchen.enter.cate;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.GoodsPicDto;

public class CateAddImageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
   final CateAddActivity activity;

    public CateAddImageAdapter(CateAddActivity activity, Context context) {
        this.activity=activity;
        this.inflater = LayoutInflater.from(context);
    }

    public GoodsPicDto getPicDto(int position) {
        return CateAddActivity.picList.get(position);
    }

    /**
     * With 3 pictures this gives 4 cells, and position 3 is the upload cell.
     */
    public int getCount() {
        // one extra cell for the upload button until the limit of 10 pictures is reached
        return CateAddActivity.picList.size() != 10?CateAddActivity.picList.size() + 1:10;
    }

    public Object getItem(int position) {
        return this.getPicDto(position);
    }

    public long getItemId(int position) {
        return (long)position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        CateAddViewHolder holder;
        // A recycled view already carries its holder in the tag, so inflation and view lookups run
        // only for new views.
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_pub_goods, parent, false);
            holder = new CateAddViewHolder(this);
            holder.image = (ImageView)convertView.findViewById(R.id.ivHead);
            holder.deleteIcon = (ImageView)convertView.findViewById(R.id.ivDelete);
            convertView.setTag(holder);
        } else {
            holder = (CateAddViewHolder)convertView.getTag();
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        // Cell side is the screen width minus 20 dp on each side, split into four columns, minus a
        // 3 dp gap. For example, a 1080 px screen at 3x density gives (1080 - 120) / 4 - 9 = 231
        // px.
        params.width = (this.activity.getScreenWidth() - 2 * this.activity.dpToPx(20)) / 4 - this.activity.dpToPx(3);
        params.height = (this.activity.getScreenWidth() - 2 * this.activity.dpToPx(20)) / 4 - this.activity.dpToPx(3);
        holder.image.setLayoutParams(params);
        // The cell right after the last picture is the upload button, and it never shows a delete
        // icon.
        if(position == CateAddActivity.picList.size()) {
            holder.image.setImageBitmap(BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ic_upload_img));
            holder.deleteIcon.setVisibility(View.GONE);
            if(position == 10) {
                holder.image.setVisibility(View.GONE);
            }
        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            // A local path is preferred over the remote url. If both are null, nothing is set and
            // the cell keeps whatever image it showed before.
            if(CateAddActivity.picList.get(position).getLocalImgUrl() != null) {
                this.activity.getPhotoPicker().display(holder.image, (CateAddActivity.picList.get(position)).getLocalImgUrl());
            } else if(CateAddActivity.picList.get(position).getImgUrl() != null) {
                this.activity.getPhotoPicker().display(holder.image, (CateAddActivity.picList.get(position)).getImgUrl());
            }
        }

        // The listener is replaced on every bind, so a reused view always reports its current
        // position rather than the one it was created for.
        holder.deleteIcon.setOnClickListener(new CateAddPictureClickListener(this,position));
        return convertView;
    }
}
