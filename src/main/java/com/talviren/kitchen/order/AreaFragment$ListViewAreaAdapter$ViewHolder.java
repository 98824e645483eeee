/*
 * Caches one list row's text view so the adapter can reuse a row without searching it again.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import com.talviren.kitchen.R;

class AreaFragment$ListViewAreaAdapter$ViewHolder {
    @Bind({R.id.foods_type_tv})
    TextView foods_type_tv;
    final AreaFragment$ListViewAreaAdapter adapter;

    public AreaFragment$ListViewAreaAdapter$ViewHolder(AreaFragment$ListViewAreaAdapter adapter,View view) {
        this.adapter = adapter;
        // Runs the generated binder, which fills foods_type_tv from the given row view.
        ButterKnife.bind(this, view);
    }
}
