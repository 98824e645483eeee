/*
 * Pull-to-refresh handler for the evaluation list. Pulling down reloads from the start with
 * refresh true, and pulling up appends with refresh false. In both cases the type is "1" when the
 * right tab is selected and "0" otherwise.
 */
package com.talviren.kitchen.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class EvaluationRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final AllEvaluationActivity activity;

    EvaluationRefreshListener(AllEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.rightTabSelected) {
            activity.loadEvaluations(true, "1");
        } else {
            activity.loadEvaluations(true, "0");
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.rightTabSelected) {
            activity.loadEvaluations(false, "1");
        } else {
            activity.loadEvaluations(false, "0");
        }
    }
}
