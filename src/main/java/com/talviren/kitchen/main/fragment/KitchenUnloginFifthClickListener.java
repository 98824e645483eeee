/*
 * Click listener for KitchenUnloginFragment: the DebouncingOnClickListener base drops rapid repeat
 * clicks and passes the rest to doClick, which hands the clicked view to the fragment's OnClick.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KitchenUnloginFifthClickListener extends DebouncingOnClickListener {
    final KitchenUnloginFragment$$ViewBinder binder;
    private final KitchenUnloginFragment fragment;

    KitchenUnloginFifthClickListener(KitchenUnloginFragment$$ViewBinder binder, KitchenUnloginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
          }
        }
