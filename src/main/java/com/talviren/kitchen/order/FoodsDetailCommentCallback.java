/*
 * Handles the comment-list request for the goods detail screen by writing results straight into
 * the activity's fields and views. onStart empties the shared commentList before the request runs,
 * so onSuccess can append the returned comments without doubling an earlier load. A non-empty
 * response shows the evaluation layout and fills the score, the count and a fresh adapter. A null
 * or empty list shows the no-evaluation layout instead, and a failure only shows the server
 * message.
 */
package com.talviren.kitchen.order;

import android.util.Log;
import android.view.View;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.GoodsCommentDto;
import com.talviren.kitchen.order.adapter.EvalListAdapter;
import com.talviren.kitchen.resp.EvaluationResponse;
import com.talviren.kitchen.util.ToastUtil;

import java.util.List;

class FoodsDetailCommentCallback extends BaseApiCallback<EvaluationResponse> {

    final FoodsDetailActivity activity;

    public FoodsDetailCommentCallback(FoodsDetailActivity activity) {
        super(activity, EvaluationResponse.class);
        this.activity = activity;
        setShowLoading(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.commentList.clear();
    }

    @Override
    public void onSuccess(Object tag, EvaluationResponse resp) {
        Log.i("FoodsDetailActivity", "获取评论成功");
        if (resp.getCommentList() != null && resp.getCommentList().size() > 0) {
            List<GoodsCommentDto> dtoList = resp.getCommentList();
            activity.mNotEvalLyt.setVisibility(View.GONE);
            activity.mEvalLyt.setVisibility(View.VISIBLE);
            // A score of zero or below shows as "0"; any positive score is shown as its string
            // form, so 4 displays "4".
            activity.mScore2.setText(activity.goods.getAllScore() <= 0 ? "0" : activity.goods.getAllScore() + "");
            activity.commentList.addAll(dtoList);
            // The count comes from commentList after addAll, which matches the returned size only
            // because onStart cleared the list.
            activity.mEvalCount.setText(activity.getString(R.string.evaluation_num, activity.commentList.size()));
            // A new adapter over the shared list is built on every success rather than notifying
            // an existing one.
            activity.evalAdapter = new EvalListAdapter(activity, activity.commentList, "part_of_evaluation");
            activity.evaList.setAdapter(activity.evalAdapter);
            // Called after setAdapter so the helper works on the newly attached adapter.
            FoodsDetailActivity.setListViewHeight(activity.evaList);
        } else {
            activity.mNotEvalLyt.setVisibility(View.VISIBLE);
            activity.mEvalLyt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Object tag, EvaluationResponse resp) {
        Log.e("FoodsDetailActivity", "获取评论失败");
        // On failure both layouts keep their current visibility; only a toast with the response
        // message appears.
        ToastUtil.showError(activity, resp.getReMsg());
    }
}
