/*
 * Handles taps in the emoji grid while the press-to-speak button is hidden. A normal cell appends
 * the emoji to the message field. The delete cell removes either a whole emoji code or one
 * character before the cursor. The cell's name is resolved to its text code by reading a public
 * static field of SmileUtils by reflection, and getSmiledText renders that code. Any exception is
 * caught and ignored, so an unknown name leaves the input unchanged.
 */
package com.talviren.kitchen.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talviren.kitchen.hx.adapter.ExpressionAdapter;
import com.talviren.kitchen.hx.utils.SmileUtils;

import java.lang.reflect.Field;

/**
 * 表情点击监听
 */
class ExpressionItemClickListener implements AdapterView.OnItemClickListener {
    final ChatDetailActivity activity;
    private final ExpressionAdapter adapter;

    ExpressionItemClickListener(ChatDetailActivity chatDetailActivity, ExpressionAdapter expressionAdapter) {
        activity = chatDetailActivity;
        adapter = expressionAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is the emoji's name, and it serves both as a reflection field name and
        // as the marker of the delete cell.
        String filename = adapter.getItem(position);
        try {
            // 文字输入框可见时，才可输入表情

            // 按住说话可见，不让输入表情
            if (activity.buttonPressToSpeak.getVisibility() != View.VISIBLE) {

                if (filename != "delete_expression") { // 不是删除键，显示表情
                    // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                    Class clz = Class.forName("com.talviren.kitchen.hx.utils.SmileUtils");
                    // getField finds only public fields, so a name with no matching field throws
                    // and ends the handler in the catch below.
                    Field field = clz.getField(filename);
                    // field.get(null) reads a static field; the string it holds is the code that
                    // getSmiledText turns into displayable text.
                    activity.mEditTextContent.append(SmileUtils.getSmiledText(activity, (String) field.get(null)));
                } else { // 删除文字或者表情
                    if (!TextUtils.isEmpty(activity.mEditTextContent.getText())) {

                        int selectionStart = activity.mEditTextContent.getSelectionStart();// 获取光标的位置
                        // At position 0 there is nothing before the cursor, so nothing is deleted.
                        if (selectionStart > 0) {
                            String body = activity.mEditTextContent.getText().toString();
                            String tempStr = body.substring(0, selectionStart);
                            // A possible emoji code is taken to start at the last "[" before the
                            // cursor.
                            int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                            if (i != -1) {
                                CharSequence cs = tempStr.substring(i, selectionStart);
                                // Example: text "hi[x]" with the cursor at 5 gives the candidate
                                // "[x]" from index 2 to 5. If SmileUtils knows that key, all three
                                // characters are removed; otherwise only "]" is removed.
                                if (SmileUtils.containsKey(cs.toString()))
                                    activity.mEditTextContent.getEditableText().delete(i, selectionStart);
                                else
                                    activity.mEditTextContent.getEditableText().delete(selectionStart - 1,
                                            selectionStart);
                            } else {
                                // With no "[" before the cursor, only the single character before
                                // it is removed.
                                activity.mEditTextContent.getEditableText().delete(selectionStart - 1, selectionStart);
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
        }
    }
}
