/*
 * Runs a place search within the city when the keyboard's search action fires, and shows an error
 * toast when the search box is empty.
 */
package com.talviren.kitchen.home;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.talviren.kitchen.util.ToastUtil;

class LocationEditorActionListener implements TextView.OnEditorActionListener {
        final LocationActivity activity;

        LocationEditorActionListener(LocationActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The keyword comes from activity.search, not from v, and is not trimmed, so a keyword
            // of only spaces is still searched.
            String key = activity.search.getText().toString();
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (key.length() > 0) {
                    activity.searchPoiInCity(key);
                } else {
                    ToastUtil.showError(activity, "搜索关键字不能为空");
                }
            }
            // Returns true for every action, search or not, so each editor action is reported as
            // handled.
            return true;
        }
    }
