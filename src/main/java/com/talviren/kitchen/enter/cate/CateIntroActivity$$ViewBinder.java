/*
 * Wires the views of a CateIntroActivity. bind looks up each view by numeric id in source and
 * stores the six views that have fields into the target. It attaches a click listener, built from
 * this binder and the target, to the save button and to seven other views. unbind sets those six
 * fields back to null. The target must not read these fields before bind runs or after unbind.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CateIntroActivity$$ViewBinder<T extends com.talviren.kitchen.enter.cate.CateIntroActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id and names the field in its
    // message, so a layout missing any of these ids fails here rather than later as a null field.
    view = finder.findRequiredView(source, 2131165347, "field 'et'");
    target.et = finder.castView(view, 2131165347, "field 'et'");
    view = finder.findRequiredView(source, 2131165346, "field 'layout_2'");
    target.layout_2 = view;
    view = finder.findRequiredView(source, 2131165348, "field 'tv'");
    target.tv = finder.castView(view, 2131165348, "field 'tv'");
    view = finder.findRequiredView(source, 2131165276, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131165276, "field 'tvTitle'");
    // This view is both a field and a click target, so it is cast and stored first and then gets
    // its listener. The lookups below reuse the same local variable.
    view = finder.findRequiredView(source, 2131165333, "field 'mSave' and method 'saveButton'");
    target.mSave = finder.castView(view, 2131165333, "field 'mSave'");
    view.setOnClickListener(
      new IntroSaveClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131165349, "field 'layout_1'");
    target.layout_1 = view;
    // Views looked up only for clicks get no field, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, 2131165274, "method 'onClick'");
    view.setOnClickListener(
      new IntroBackClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131165350, "method 'onClick'");
    view.setOnClickListener(
      new IntroInstructionClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131165351, "method 'onClick'");
    view.setOnClickListener(
      new IntroMakeClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131165352, "method 'onClick'");
    view.setOnClickListener(
      new IntroTasteClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131165353, "method 'onClick'");
    view.setOnClickListener(
      new IntroSampleClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131165354, "method 'onClick'");
    view.setOnClickListener(
      new IntroOneWordClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131165355, "method 'onClick'");
    view.setOnClickListener(
      new IntroSchoolClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.et = null;
    target.layout_2 = null;
    target.tv = null;
    target.tvTitle = null;
    target.mSave = null;
    target.layout_1 = null;
  }
}
