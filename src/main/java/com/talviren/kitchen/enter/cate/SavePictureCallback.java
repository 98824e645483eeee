/*
 * Handles the reply to saving a reordered picture from the editor. On success it moves the entry
 * from position to copyPosition in the static list named by the editor's action. It makes the same
 * move in the matching list of CateAddActivity.goodsDto, then closes the editor. A failure only
 * shows the server message and keeps the editor open.
 */
package com.talviren.kitchen.enter.cate;

import android.app.Activity;
import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.GoodsPicDto;
import com.talviren.kitchen.dto.GoodsStudyDto;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.util.ToastUtil;

import java.util.List;

class SavePictureCallback extends BaseApiCallback<BaseResponse> {

    final CateEditorActivity editorActivity;

    public SavePictureCallback(CateEditorActivity activity) {
        super(activity, BaseResponse.class);
        this.editorActivity = activity;
    }

    @Override
    public void onSuccess(Object tag, BaseResponse resp) {
        ToastUtil.showSuccess(editorActivity.getApplicationContext(), "保存成功");
        if ("editor_picture".equals(editorActivity.action)) {
            Log.d("CateEditorActivity", "主页美食图片编辑成功");
            // Removing and then inserting at copyPosition moves one entry; for example [A,B,C,D]
            // with position 0 and copyPosition 2 becomes [B,C,A,D].
            GoodsPicDto pic = CateAddActivity.picList.remove(editorActivity.position);
            CateAddActivity.picList.add(editorActivity.copyPosition, pic);
            // The dish's own list, whose ids the next edit or delete sends, moves the same way.
            List<GoodsPicDto> saved = CateAddActivity.goodsDto.getGoodsPic();
            // Skipped when goodsDto holds the same list object, because the move above has already
            // reordered it.
            if (saved != CateAddActivity.picList) {
                saved.add(editorActivity.copyPosition, saved.remove(editorActivity.position));
            }
            editorActivity.setResult(Activity.RESULT_OK);
        } else if ("school_editor".equals(editorActivity.action)) {
            GoodsStudyDto dto = CateSchoolActivity.studyList.remove(editorActivity.position);
            CateSchoolActivity.studyList.add(editorActivity.copyPosition, dto);
            List<GoodsStudyDto> saved = CateAddActivity.goodsDto.getPictures();
            if (saved != CateSchoolActivity.studyList) {
                saved.add(editorActivity.copyPosition, saved.remove(editorActivity.position));
            }
            Log.d("CateEditorActivity", "美食学堂交换位置：stuList=" + CateSchoolActivity.studyList);
            editorActivity.setResult(Activity.RESULT_OK);
        }
        // An action that is neither editor_picture nor school_editor sets no result, but the
        // editor still closes.
        editorActivity.finishActivity();
    }

    @Override
    public void onFailure(Object tag, BaseResponse resp) {
        ToastUtil.showError(editorActivity.getApplicationContext(), resp.getReMsg());
    }

}
