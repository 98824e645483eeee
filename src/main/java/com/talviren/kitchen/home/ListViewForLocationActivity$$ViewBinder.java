/*
 * Sets ListViewForLocationActivity's back_iv field from its required view and attaches a click
 * listener that is given this binder and the activity; unbind nulls the field.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class ListViewForLocationActivity$$ViewBinder<T extends ListViewForLocationActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T activity, Object source)
  {
    View view = (View)finder.findRequiredView(source, 2131165274, "field 'back_iv' and method 'back_iv'");
    activity.back_iv = ((ImageView)finder.castView(view, 2131165274, "field 'back_iv'"));
    view.setOnClickListener(new ListViewBackListener(this, activity));
  }

  @Override
  public void unbind(T activity)
  {
    activity.back_iv = null;
  }
}
