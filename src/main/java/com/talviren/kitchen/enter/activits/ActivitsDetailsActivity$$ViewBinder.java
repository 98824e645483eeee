/*
 * Connects an ActivitsDetailsActivity to its layout: bind finds the seven detail text views by id
 * and assigns them to the target's fields. It then attaches ActivitsDetailsBackListener to the
 * header back button and ActivitsDetailsOtherListener to the add button. unbind nulls the seven
 * view fields but leaves both listeners on their views.
 */
package com.talviren.kitchen.enter.activits;

import android.view.View;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class ActivitsDetailsActivity$$ViewBinder<T extends ActivitsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvLimit = finder.castView(finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'"), R.id.tv_limit, "field 'tvLimit'");
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.et_activittype, "field 'tvType'"), R.id.et_activittype, "field 'tvType'");
    // foodsName and mPrice are looked up by numeric id; each quoted string names the field in the
    // error raised when its view is missing.
    target.foodsName = finder.castView(finder.findRequiredView(source, 2131165298, "field 'foodsName'"), 2131165298, "field 'foodsName'");
    target.mPrice = finder.castView(finder.findRequiredView(source, 2131165287, "field 'mPrice'"), 2131165287, "field 'mPrice'");
    target.tvStratTime = finder.castView(finder.findRequiredView(source, R.id.tv_activitstarttime, "field 'tvStratTime'"), R.id.tv_activitstarttime, "field 'tvStratTime'");
    target.tvEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_activityendtime, "field 'tvEndTime'"), R.id.tv_activityendtime, "field 'tvEndTime'");
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.et_activitquantity, "field 'tvCount'"), R.id.et_activitquantity, "field 'tvCount'");
    // The local view is reused for the two clickable buttons, which need only a listener and no
    // field on the target.
    view = finder.findRequiredView(source, R.id.header_back, "method 'onClick'");
    view.setOnClickListener(new ActivitsDetailsBackListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_addactivitie, "method 'onClick'");
    view.setOnClickListener(new ActivitsDetailsOtherListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvLimit = null;
    target.tvType = null;
    target.foodsName = null;
    target.mPrice = null;
    target.tvStratTime = null;
    target.tvEndTime = null;
    target.tvCount = null;
  }
}
