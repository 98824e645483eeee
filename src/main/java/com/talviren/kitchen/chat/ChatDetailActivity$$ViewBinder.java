/*
 * Connects ChatDetailActivity's annotated view fields and click handlers to the inflated layout.
 * bind looks up each view by resource id and casts it to the field's type where the field is not a
 * plain View. It stores each view on the target and attaches debouncing click listeners that call
 * the activity's handler methods. unbind later clears the same fields. bind must run after the
 * layout is set, since every lookup is required.
 */
package com.talviren.kitchen.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talviren.kitchen.R;

public class ChatDetailActivity$$ViewBinder<T extends ChatDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails on any missing id and uses the quoted description in its message.
   * target is final so the anonymous listeners can call back into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    // This view is both a field and a click source, so one lookup feeds both the assignment and
    // the listener.
    view = finder.findRequiredView(source, R.id.btn_set_mode_voice, "field 'buttonSetModeVoice' and method 'setModeVoice'");
    target.buttonSetModeVoice = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, so a double tap runs setModeVoice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setModeVoice();
      }
    });
    view = finder.findRequiredView(source, R.id.edittext_layout, "field 'edittext_layout'");
    target.edittext_layout = finder.castView(view, R.id.edittext_layout, "field 'edittext_layout'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'buttonSend'");
    target.buttonSend = view;
    view = finder.findRequiredView(source, R.id.recording_container, "field 'recordingContainer'");
    target.recordingContainer = view;
    view = finder.findRequiredView(source, R.id.recording_hint, "field 'recordingHint'");
    target.recordingHint = finder.castView(view, R.id.recording_hint, "field 'recordingHint'");
    view = finder.findRequiredView(source, R.id.et_sendmessage, "field 'mEditTextContent'");
    target.mEditTextContent = finder.castView(view, R.id.et_sendmessage, "field 'mEditTextContent'");
    view = finder.findRequiredView(source, R.id.mic_image, "field 'micImage'");
    target.micImage = finder.castView(view, R.id.mic_image, "field 'micImage'");
    view = finder.findRequiredView(source, R.id.btn_press_to_speak, "field 'buttonPressToSpeak'");
    target.buttonPressToSpeak = view;
    view = finder.findRequiredView(source, R.id.iv_emoticons_normal, "field 'iv_emoticons_normal'");
    target.iv_emoticons_normal = finder.castView(view, R.id.iv_emoticons_normal, "field 'iv_emoticons_normal'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = view;
    view = finder.findRequiredView(source, R.id.tv_chatname, "field 'chatName'");
    target.chatName = finder.castView(view, R.id.tv_chatname, "field 'chatName'");
    view = finder.findRequiredView(source, R.id.ll_face_container, "field 'emojiIconContainer'");
    target.emojiIconContainer = finder.castView(view, R.id.ll_face_container, "field 'emojiIconContainer'");
    // The camera and back buttons are looked up only to attach listeners. No field holds them,
    // which is why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.btn_take_picture, "method 'pictureButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pictureButton();
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'backButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backButton();
      }
    });
  }

  /**
   * Nulls each field bound in bind, so the activity must not read these views after unbinding. The
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.listView = null;
    target.buttonSetModeVoice = null;
    target.edittext_layout = null;
    target.buttonSend = null;
    target.recordingContainer = null;
    target.recordingHint = null;
    target.mEditTextContent = null;
    target.micImage = null;
    target.buttonPressToSpeak = null;
    target.iv_emoticons_normal = null;
    target.more = null;
    target.chatName = null;
    target.emojiIconContainer = null;
  }
}
