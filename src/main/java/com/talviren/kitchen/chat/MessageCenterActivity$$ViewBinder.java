/*
 * Binds MessageCenterActivity's list and empty views by id and attaches listener objects to the
 * back and settings views. Unbind clears only the two view fields and leaves the click listeners
 * on their views. findRequiredView throws when an id is absent from the bound layout, so all four
 * ids must exist there.
 */
package com.talviren.kitchen.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.tv_empty, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new BackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.message_set, "method 'set'");
    view.setOnClickListener(new SettingsClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.emptyView = null;
  }
}
