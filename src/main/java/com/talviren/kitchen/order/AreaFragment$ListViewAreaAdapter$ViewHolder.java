package com.talviren.kitchen.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

class AreaFragment$ListViewAreaAdapter$ViewHolder {
    @Bind({2131165847})
    TextView foods_type_tv;
    final AreaFragment$ListViewAreaAdapter adapter;

    public AreaFragment$ListViewAreaAdapter$ViewHolder(AreaFragment$ListViewAreaAdapter adapter,View view) {
        this.adapter = adapter;
        // Runs once per inflated row; the holder then lives in the row's tag.
        ButterKnife.bind(this, view);
    }
}
