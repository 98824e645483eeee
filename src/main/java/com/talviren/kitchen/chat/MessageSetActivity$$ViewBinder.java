/*
 * Binds MessageSetActivity's two IosSwitchView fields by id and sends clicks on the back view to a
 * MessageSetBackClickListener. Unbind nulls only the two switch fields. Every lookup is required,
 * so a layout without switch_new_remind, switch_audio_voice or back makes bind throw.
 */
package com.talviren.kitchen.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class MessageSetActivity$$ViewBinder<T extends MessageSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_new_remind, "field 'newRemindSwitch'");
    target.newRemindSwitch = finder.castView(view, R.id.switch_new_remind, "field 'newRemindSwitch'");
    view = finder.findRequiredView(source, R.id.switch_audio_voice, "field 'audioVoiceSwitch'");
    target.audioVoiceSwitch = finder.castView(view, R.id.switch_audio_voice, "field 'audioVoiceSwitch'");
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new MessageSetBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.newRemindSwitch = null;
    target.audioVoiceSwitch = null;
  }
}
