/*
 * Handles taps in OrderFragment's category list. Row 0 opens FoodsListActivity with the
 * near_kitchen action. Any other row becomes the highlighted row and selects the matching
 * first-level goods type.
 */
package com.talviren.kitchen.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talviren.kitchen.R;
import com.talviren.kitchen.order.FoodsListActivity;

class OrderCategoryClickListener implements AdapterView.OnItemClickListener {
    final OrderFragment fragment;

    OrderCategoryClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            fragment.startActivity(new Intent(fragment.getContext(), FoodsListActivity.class).setAction("near_kitchen"));
            fragment.getActivity().overridePendingTransition(R.anim.animation_out_left, R.anim.animation_in_right);
        } else {
            fragment.selectedPosition = position;
            fragment.listAdapter.notifyDataSetChanged();

            // Rows are offset by one from firstList because row 0 is the extra entry; tapping row
            // 3 selects firstList index 2 and calls selectType(2).
            fragment.selectedGoodsType = fragment.firstList.get(position - 1);
            fragment.selectType(position - 1);
        }
    }

}
