/*
 * Starts a goods load with the refresh flag set when the keyboard's search action fires.
 */
package com.talviren.kitchen.order;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class FoodsListEditorActionListener implements TextView.OnEditorActionListener {

    final FoodsListActivity activity;

    FoodsListEditorActionListener(FoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
        if (arg1 == EditorInfo.IME_ACTION_SEARCH) {
            activity.loadGoods(true);
        }
        // True is returned for every action, so the event counts as handled even when it is not
        // IME_ACTION_SEARCH.
        return true;
    }

}
