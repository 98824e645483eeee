/*
 * Handles the reply to deleting a picture from the editor screen. On success it removes the entry
 * at the editor's position from the static list chosen by the editor's action, and removes the
 * same entry from CateAddActivity.goodsDto. It then shows success, sets RESULT_OK and closes the
 * editor. On failure it only shows the server message and leaves the editor open.
 */
package com.talviren.kitchen.enter.cate;

import android.app.Activity;
import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.util.ToastUtil;

class DeletePictureCallback extends BaseApiCallback<BaseResponse> {

    final CateEditorActivity editorActivity;

    public DeletePictureCallback(CateEditorActivity activity) {
        super(activity, BaseResponse.class);
        this.editorActivity = activity;
    }

    @Override
    public void onSuccess(Object tag, BaseResponse resp) {
        Log.d("CateEditorActivity", "美食学堂图片删除成功");
        // Any action other than "editor_picture" removes the entry from the study list instead.
        // The dish's own list, whose ids the next edit or delete sends, loses the same entry.
        if ("editor_picture".equals(editorActivity.action)) {
            CateAddActivity.picList.remove(editorActivity.position);
            // The identity check stops a second removal when goodsDto holds the very list object
            // that picList is; with one shared three-item list, exactly one item goes.
            if (CateAddActivity.goodsDto.getGoodsPic() != CateAddActivity.picList) {
                CateAddActivity.goodsDto.getGoodsPic().remove(editorActivity.position);
            }
        } else {
            CateSchoolActivity.studyList.remove(editorActivity.position);
            if (CateAddActivity.goodsDto.getPictures() != CateSchoolActivity.studyList) {
                CateAddActivity.goodsDto.getPictures().remove(editorActivity.position);
            }
        }
        ToastUtil.showSuccess(editorActivity.getApplicationContext(), "删除成功");
        editorActivity.setResult(Activity.RESULT_OK);
        editorActivity.finishActivity();
    }

    @Override
    public void onFailure(Object tag, BaseResponse resp) {
        ToastUtil.showError(editorActivity.getApplicationContext(), resp.getReMsg());
    }

}
