/*
 * Forwards debounced clicks to KitchenUnloginFragment.OnClick with the clicked view; the
 * DebouncingOnClickListener base ignores repeat taps that arrive too quickly after the first.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KitchenUnloginFirstClickListener extends DebouncingOnClickListener {
    final KitchenUnloginFragment$$ViewBinder binder;
    private final KitchenUnloginFragment fragment;

    KitchenUnloginFirstClickListener(KitchenUnloginFragment$$ViewBinder binder, KitchenUnloginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
          }
        }
