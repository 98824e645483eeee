package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MyProfileActivity$$ViewBinder<T extends com.talviren.kitchen.mine.MyProfileActivity> implements ViewBinder<T> {
  /**
   * Every findRequiredView throws if its view is missing from activity_my_profile. So the layout
   * must keep all of these views.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165558, "field 'mGender'");
    target.mGender = finder.castView(view, 2131165558, "field 'mGender'");
    view = finder.findRequiredView(source, 2131165468, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, 2131165468, "field 'mHeadImg'");
    // The same view is both the mLogoutBtn field and the logoutButton click target.
    view = finder.findRequiredView(source, 2131165540, "field 'mLogoutBtn' and method 'logoutButton'");
    target.mLogoutBtn = finder.castView(view, 2131165540, "field 'mLogoutBtn'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current click is
    // handled. This keeps a double tap from running the action twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.logoutButton();
        }
      });
    view = finder.findRequiredView(source, 2131165561, "field 'mPhone'");
    target.mPhone = finder.castView(view, 2131165561, "field 'mPhone'");
    view = finder.findRequiredView(source, 2131165556, "field 'mNick'");
    target.mNick = finder.castView(view, 2131165556, "field 'mNick'");
    // The row click opens the photo or album choice. The mHeadImg view itself has no listener.
    view = finder.findRequiredView(source, 2131165555, "method 'setHeadImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setHeadImg();
        }
      });
    view = finder.findRequiredView(source, 2131165560, "method 'modifyPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.modifyPhone();
        }
      });
    view = finder.findRequiredView(source, 2131165557, "method 'modifyGender'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.modifyGender();
        }
      });
    view = finder.findRequiredView(source, 2131165274, "method 'backButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backButton();
        }
      });
    // Opens the password screen. A RESULT_OK from it signs the user out locally.
    view = finder.findRequiredView(source, 2131165562, "method 'modifyPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.modifyPassword();
        }
      });
    view = finder.findRequiredView(source, 2131165559, "method 'setShoppingAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setShoppingAddress();
        }
      });
    view = finder.findRequiredView(source, 2131165519, "method 'setNick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setNick();
        }
      });
  }

  /**
   * Only the bound fields are cleared. The click listeners stay on their views and still point at
   * the target.
   */
  @Override public void unbind(T target) {
    target.mGender = null;
    target.mHeadImg = null;
    target.mLogoutBtn = null;
    target.mPhone = null;
    target.mNick = null;
  }
}
