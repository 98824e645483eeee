/*
 * Holds the seven views of a single address row so that a recycled row does not need new lookups.
 * The constructor binds them from the inflated row view and keeps the owning adapter.
 */
package com.talviren.kitchen.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

class ShoppingAddressActivity$ReceivingAddressAdapter$ViewHolder {
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.checkBox)
    CheckBox mCheckBox;
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.number)
    TextView telephone;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.area)
    TextView area;

    /**
     * This is a reference to the adapter that created the holder; the holder itself never reads
     * it.
     */
    final ShoppingAddressActivity$ReceivingAddressAdapter adapter;

    public ShoppingAddressActivity$ReceivingAddressAdapter$ViewHolder(ShoppingAddressActivity$ReceivingAddressAdapter adapter,
            View view) {
        this.adapter = adapter;
        // Binding happens in the constructor, so every field is set before getView uses the
        // holder.
        ButterKnife.bind(this, view);
    }
}
