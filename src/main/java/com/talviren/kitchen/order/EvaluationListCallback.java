/*
 * Receives one page of product comments for the all-evaluations screen. onStart shows the list's
 * refreshing indicator and onFinish clears it. onSuccess clears the shared evaluations list when
 * refresh is set, then appends the returned comments and updates the tab labels. Finally it stores
 * the list size as pageIndex and redraws the adapter. Type "0" is the all tab and "1" the
 * with-text tab, chosen by EvaluationRefreshListener.
 */
package com.talviren.kitchen.order;

import android.text.TextUtils;
import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.GoodsCommentDto;
import com.talviren.kitchen.resp.EvaluationResponse;
import com.talviren.kitchen.util.ToastUtil;

class EvaluationListCallback extends BaseApiCallback<EvaluationResponse> {
    private final boolean refresh;
    final AllEvaluationActivity activity;
    private final String type;

    public EvaluationListCallback(AllEvaluationActivity activity, boolean refresh, String type) {
        super(activity, EvaluationResponse.class);
        this.activity = activity;
        this.refresh = refresh;
        this.type = type;
        setShowLoading(false);    //不显示loading框体
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.mListView.setRefreshing();
    }

    @Override
    public void onSuccess(Object tag, EvaluationResponse resp) {
        Log.i("AllEvaluationActivity", "获取评论成功:resp=" + resp);
        if (refresh) {
            activity.evaluations.clear();
        }
        // Labels change only when this page has items, so a null or empty page leaves the previous
        // counts shown.
        if (resp.getCommentList() != null && resp.getCommentList().size() > 0) {
            activity.evaluations.addAll(resp.getCommentList());

            // For type "0" the left label shows the total loaded, and the right label counts
            // entries with non-empty content; e.g. 5 loaded with 2 blank gives 全部(5) and 含评论(3).
            if ("0".equals(type)) {
                activity.mLeftButton.setText("全部(" + activity.evaluations.size() + ")");
                int count = 0;
                for (int i = 0; i < activity.evaluations.size(); i++) {
                    GoodsCommentDto dto = activity.evaluations.get(i);
                    if (dto.getContent() != null && !TextUtils.isEmpty(dto.getContent())) {
                        count++;
                    }
                }
                activity.mRightButton.setText("含评论(" + count + ")");

            } else if ("1".equals(type)) {
                // For type "1" every loaded entry counts toward the right label, and the left
                // label keeps its earlier text.
                activity.mRightButton.setText("含评论(" + activity.evaluations.size() + ")");
            }
        }
        // pageIndex tracks how many items are now held; e.g. 20 held plus 10 returned gives 30,
        // and a refresh with 8 returned gives 8.
        activity.pageIndex = activity.evaluations.size();
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.mListView.onRefreshComplete();
    }

    @Override
    public void onFailure(Object tag, EvaluationResponse resp) {
        Log.e("AllEvaluationActivity", "获取评论失败");
        ToastUtil.showError(activity, resp.getReMsg());
    }
}
