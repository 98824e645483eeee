/*
 * Binds the editor activity's views and click handlers for ButterKnife. bind looks up each
 * required view by id in the source and casts it into the matching field on the target. It also
 * gives some views a debouncing click listener that forwards to a handler method on the target.
 * Four views are both stored and clickable, three are only stored, and three are only clickable.
 * unbind clears the seven stored view fields but leaves the listeners attached to the views.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class CateEditorActivity$$ViewBinder<T extends com.talviren.kitchen.enter.cate.CateEditorActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these views stops binding at that point.
    view = finder.findRequiredView(source, 2131165340, "field 'mDeleteImg' and method 'delete'");
    target.mDeleteImg = finder.castView(view, 2131165340, "field 'mDeleteImg'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a burst of taps reaches the
    // handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.delete();
        }
      });
    view = finder.findRequiredView(source, 2131165339, "field 'mImg' and method 'editor'");
    target.mImg = finder.castView(view, 2131165339, "field 'mImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Only editor receives the clicked view, which the activity uses as the anchor for its
          // popup.
          target.editor(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, 2131165343, "field 'mAdd' and method 'addButton'");
    target.mAdd = finder.castView(view, 2131165343, "field 'mAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addButton();
        }
      });
    view = finder.findRequiredView(source, 2131165342, "field 'mReduce' and method 'reduceButton'");
    target.mReduce = finder.castView(view, 2131165342, "field 'mReduce'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.reduceButton();
        }
      });
    target.mContent = finder.castView(finder.findRequiredView(source, 2131165345, "field 'mContent'"), 2131165345, "field 'mContent'");
    target.mCount = finder.castView(finder.findRequiredView(source, 2131165289, "field 'mCount'"), 2131165289, "field 'mCount'");
    target.mMainFigure = finder.castView(finder.findRequiredView(source, 2131165341, "field 'mMainFigure'"), 2131165341, "field 'mMainFigure'");
    // These three views get handlers but no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, 2131165314, "method 'saveButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.saveButton();
        }
      });
    view = finder.findRequiredView(source, 2131165274, "method 'backButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backButton();
        }
      });
    view = finder.findRequiredView(source, 2131165344, "method 'layout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.layout();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mDeleteImg = null;
    target.mImg = null;
    target.mAdd = null;
    target.mReduce = null;
    target.mContent = null;
    target.mCount = null;
    target.mMainFigure = null;
  }
}
