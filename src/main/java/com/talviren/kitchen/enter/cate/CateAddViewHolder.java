/*
 * Holds the two image views of one grid cell so a recycled cell can be rebound without looking
 * them up again.
 */
package com.talviren.kitchen.enter.cate;

import android.widget.ImageView;

public class CateAddViewHolder {
    public ImageView image;
    public ImageView deleteIcon;
    final CateAddImageAdapter adapter;

    public CateAddViewHolder(CateAddImageAdapter adapter) {
        this.adapter=adapter;
    }
}
