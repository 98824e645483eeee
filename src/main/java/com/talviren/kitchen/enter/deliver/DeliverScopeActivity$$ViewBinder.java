/*
 * Connects the views of the DeliverScopeActivity layout to the activity's fields and attaches
 * their listeners. bind looks up each required view by id, casts it into the matching field, and
 * wires the sure button, the list rows and the back control to methods of the activity. unbind
 * clears the four view fields so the activity no longer holds those views.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DeliverScopeActivity$$ViewBinder<T extends DeliverScopeActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the view is absent, and this description of the field or method
    // goes into the error message.
    view = finder.findRequiredView(source, 2131165276, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131165276, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131165424, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, 2131165424, "field 'tvSure'");
    view.setOnClickListener(new DeliverScopeSureClickListener(this, target));
    view = finder.findRequiredView(source, 2131165427, "field 'etState'");
    target.etState = finder.castView(view, 2131165427, "field 'etState'");
    // The list gets a plain item listener, not a debounced one, so every row tap reaches
    // onItemClick.
    view = finder.findRequiredView(source, 2131165428, "field 'listViwe' and method 'onItemClick'");
    target.listViwe = finder.castView(view, 2131165428, "field 'listViwe'");
    ((AdapterView<?>) view).setOnItemClickListener(new DeliverScopeItemClickListener(this, target));
    // Only a listener is attached here and the view is stored in no field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, 2131165274, "method 'onClick'");
    view.setOnClickListener(new DeliverScopeBackClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvSure = null;
    target.etState = null;
    target.listViwe = null;
  }
}
