/*
 * Connects a SetShopKitingActivity to its layout. Four views are stored in fields, and four
 * clickable views each get a debouncing listener that calls a different activity method:
 * rightButton, leftButton, withdrawalButton or backButton. unbind clears the four fields but
 * leaves the listeners in place.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talviren.kitchen.R;

public class SetShopKitingActivity$$ViewBinder<T extends SetShopKitingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, so every id here must exist in the layout
    // passed as source.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mMoneyTv'");
    target.mMoneyTv = finder.castView(view, R.id.tv_money, "field 'mMoneyTv'");
    // bt_right is both stored and clickable; its click switches the activity to the trade list.
    view = finder.findRequiredView(source, R.id.bt_right, "field 'mRightButton' and method 'rightButton'");
    target.mRightButton = finder.castView(view, R.id.bt_right, "field 'mRightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightButton();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_left, "field 'mLeftButton' and method 'leftButton'");
    target.mLeftButton = finder.castView(view, R.id.bt_left, "field 'mLeftButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.leftButton();
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    // bt_withdrawal and btn_back get only a listener, so the activity holds no field for them.
    view = finder.findRequiredView(source, R.id.bt_withdrawal, "method 'withdrawalButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.withdrawalButton();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'backButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backButton();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mMoneyTv = null;
    target.mRightButton = null;
    target.mLeftButton = null;
    target.mListView = null;
  }
}
