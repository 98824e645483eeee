/*
 * Records the spinner selection on OrderFragment as currentTypeId, which is the selected index
 * minus one as decimal text; index 0 gives "-1" and index 3 gives "2".
 */
package com.talviren.kitchen.main.fragment;

import android.util.Log;

import com.talviren.kitchen.view.ItemSelectListener;

class OrderSpinnerListener implements ItemSelectListener {
    final OrderFragment fragment;

    OrderSpinnerListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int index, String item) {
        Log.d("OrderFragment", "一级分类spinnerButton position=" + index);
        fragment.currentTypeId = Integer.toString(index - 1);
    }

}
