/*
 * Connects RegesitActivity's fields and click handlers to its layout for ButterKnife. bind finds
 * each required view by its numeric id and casts it to the field's widget type. For clickable
 * views it also attaches a listener holding both this binder and the activity. unbind clears the
 * fourteen fields again. bind must run after the activity's content view is set, since every
 * lookup is required to succeed.
 */
package com.talviren.kitchen.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RegesitActivity$$ViewBinder<T extends RegesitActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Reused for each clickable view: the raw View found by id is kept so a listener can be set on
    // it after castView has assigned the typed field.
    View view;
    // The description string is used only in the error findRequiredView raises when a view is
    // missing, naming the field and method that needed it.
    view = finder.findRequiredView(source, 2131165648, "field 'tvReget' and method 'onClick'");
    target.tvReget = finder.castView(view, 2131165648, "field 'tvReget'");
    view.setOnClickListener(new RegesitGetCodeClickListener(this, target));
    target.layout_3 = finder.castView(finder.findRequiredView(source, 2131165653, "field 'layout_3'"), 2131165653, "field 'layout_3'");
    view = finder.findRequiredView(source, 2131165650, "field 'nextButton' and method 'onClick'");
    target.nextButton = finder.castView(view, 2131165650, "field 'nextButton'");
    view.setOnClickListener(new RegesitNextClickListener(this, target));
    target.tvTitle = finder.castView(finder.findRequiredView(source, 2131165276, "field 'tvTitle'"), 2131165276, "field 'tvTitle'");
    target.layoutPhone = finder.castView(finder.findRequiredView(source, 2131165646, "field 'layoutPhone'"), 2131165646, "field 'layoutPhone'");
    view = finder.findRequiredView(source, 2131165603, "field 'mAgree' and method 'onClick'");
    target.mAgree = finder.castView(view, 2131165603, "field 'mAgree'");
    view.setOnClickListener(new RegesitAgreeClickListener(this, target));
    target.layout_1 = finder.castView(finder.findRequiredView(source, 2131165645, "field 'layout_1'"), 2131165645, "field 'layout_1'");
    target.tvRegetTime = finder.castView(finder.findRequiredView(source, 2131165649, "field 'tvRegetTime'"), 2131165649, "field 'tvRegetTime'");
    target.regist_code = finder.castView(finder.findRequiredView(source, 2131165511, "field 'regist_code'"), 2131165511, "field 'regist_code'");
    target.regist_phone = finder.castView(finder.findRequiredView(source, 2131165509, "field 'regist_phone'"), 2131165509, "field 'regist_phone'");
    target.mPwd = finder.castView(finder.findRequiredView(source, 2131165516, "field 'mPwd'"), 2131165516, "field 'mPwd'");
    target.mAgainPwd = finder.castView(finder.findRequiredView(source, 2131165517, "field 'mAgainPwd'"), 2131165517, "field 'mAgainPwd'");
    target.layoutYzm = finder.castView(finder.findRequiredView(source, 2131165647, "field 'layoutYzm'"), 2131165647, "field 'layoutYzm'");
    target.layout_2 = finder.castView(finder.findRequiredView(source, 2131165651, "field 'layout_2'"), 2131165651, "field 'layout_2'");
    // These last three ids have no field. They are looked up only to receive the back, register
    // and service listeners.
    view = finder.findRequiredView(source, 2131165274, "method 'onClick'");
    view.setOnClickListener(new RegesitBackClickListener(this, target));
    view = finder.findRequiredView(source, 2131165652, "method 'onClick'");
    view.setOnClickListener(new RegesitRegisterClickListener(this, target));
    view = finder.findRequiredView(source, 2131165604, "method 'onClick'");
    view.setOnClickListener(new RegesitServiceClickListener(this, target));
  }

  /**
   * Clears the same fourteen fields bind assigned, so the activity keeps no view references
   * afterwards. Click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.tvReget = null;
    target.layout_3 = null;
    target.nextButton = null;
    target.tvTitle = null;
    target.layoutPhone = null;
    target.mAgree = null;
    target.layout_1 = null;
    target.tvRegetTime = null;
    target.regist_code = null;
    target.regist_phone = null;
    target.mPwd = null;
    target.mAgainPwd = null;
    target.layoutYzm = null;
    target.layout_2 = null;
  }
}
