/*
 * Connects SetShopDailyActivity's view fields and click handlers to an inflated layout. bind looks
 * up each required view in source by numeric id and casts it into the matching field of target.
 * For the seven chenBox fields it also installs a debouncing listener that passes the clicked view
 * to target.checkBox. Two more views get listeners that call saveButton and backButton without
 * being stored. unbind clears the fifteen view fields but leaves the listeners, which still hold
 * target, on the views.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class SetShopDailyActivity$$ViewBinder<T extends SetShopDailyActivity>
        implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if the layout lacks any of these ids, bind throws and
   * the quoted description names the field or method in the message. Views bound before the
   * failure stay assigned.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each field is filled in two steps: findRequiredView fetches the View, then castView converts
    // it to the field's declared type, using the same id and description for its error text.
    view = finder.findRequiredView(source, 2131165676, "field 'mRest2'");
    target.mRest2 = finder.castView(view, 2131165676, "field 'mRest2'");
    view = finder.findRequiredView(source, 2131165687, "field 'mSwitch'");
    target.mSwitch = finder.castView(view, 2131165687, "field 'mSwitch'");
    view = finder.findRequiredView(source, 2131165685, "field 'chenBox7' and method 'checkBox'");
    target.chenBox7 = finder.castView(view, 2131165685, "field 'chenBox7'");
    // The listener goes on the same view just stored in chenBox7. DebouncingOnClickListener drops
    // a click that arrives before the main thread has handled the previous one, so a fast double
    // tap reaches checkBox only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // castParam casts the clicked View to checkBox's first parameter type. The strings and
          // indexes only identify the listener and handler in the error message if the cast fails.
          target.checkBox(
            finder.castParam(p0, "doClick", 0, "checkBox", 0)
          );
        }
      });
    view = finder.findRequiredView(source, 2131165683, "field 'chenBox6' and method 'checkBox'");
    target.chenBox6 = finder.castView(view, 2131165683, "field 'chenBox6'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.checkBox(
            finder.castParam(p0, "doClick", 0, "checkBox", 0)
          );
        }
      });
    view = finder.findRequiredView(source, 2131165673, "field 'chenBox1' and method 'checkBox'");
    target.chenBox1 = finder.castView(view, 2131165673, "field 'chenBox1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.checkBox(
            finder.castParam(p0, "doClick", 0, "checkBox", 0)
          );
        }
      });
    view = finder.findRequiredView(source, 2131165684, "field 'mRest6'");
    target.mRest6 = finder.castView(view, 2131165684, "field 'mRest6'");
    view = finder.findRequiredView(source, 2131165680, "field 'mRest4'");
    target.mRest4 = finder.castView(view, 2131165680, "field 'mRest4'");
    view = finder.findRequiredView(source, 2131165681, "field 'chenBox5' and method 'checkBox'");
    target.chenBox5 = finder.castView(view, 2131165681, "field 'chenBox5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.checkBox(
            finder.castParam(p0, "doClick", 0, "checkBox", 0)
          );
        }
      });
    view = finder.findRequiredView(source, 2131165682, "field 'mRest5'");
    target.mRest5 = finder.castView(view, 2131165682, "field 'mRest5'");
    view = finder.findRequiredView(source, 2131165674, "field 'mRest1'");
    target.mRest1 = finder.castView(view, 2131165674, "field 'mRest1'");
    view = finder.findRequiredView(source, 2131165677, "field 'chenBox3' and method 'checkBox'");
    target.chenBox3 = finder.castView(view, 2131165677, "field 'chenBox3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.checkBox(
            finder.castParam(p0, "doClick", 0, "checkBox", 0)
          );
        }
      });
    view = finder.findRequiredView(source, 2131165675, "field 'chenBox2' and method 'checkBox'");
    target.chenBox2 = finder.castView(view, 2131165675, "field 'chenBox2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.checkBox(
            finder.castParam(p0, "doClick", 0, "checkBox", 0)
          );
        }
      });
    view = finder.findRequiredView(source, 2131165686, "field 'mRest7'");
    target.mRest7 = finder.castView(view, 2131165686, "field 'mRest7'");
    view = finder.findRequiredView(source, 2131165679, "field 'chenBox4' and method 'checkBox'");
    target.chenBox4 = finder.castView(view, 2131165679, "field 'chenBox4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.checkBox(
            finder.castParam(p0, "doClick", 0, "checkBox", 0)
          );
        }
      });
    view = finder.findRequiredView(source, 2131165678, "field 'mRest3'");
    target.mRest3 = finder.castView(view, 2131165678, "field 'mRest3'");
    // The save and back views have no field, so only their listeners are set and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, 2131165333, "method 'saveButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.saveButton();
        }
      });
    view = finder.findRequiredView(source, 2131165274, "method 'backButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.backButton();
        }
      });
  }

  /**
   * Nulling the fields lets the target stop referring to the views; the listeners attached in bind
   * are not removed.
   */
  @Override public void unbind(T target) {
    target.mRest2 = null;
    target.mSwitch = null;
    target.chenBox7 = null;
    target.chenBox6 = null;
    target.chenBox1 = null;
    target.mRest6 = null;
    target.mRest4 = null;
    target.chenBox5 = null;
    target.mRest5 = null;
    target.mRest1 = null;
    target.chenBox3 = null;
    target.chenBox2 = null;
    target.mRest7 = null;
    target.chenBox4 = null;
    target.mRest3 = null;
  }
}
