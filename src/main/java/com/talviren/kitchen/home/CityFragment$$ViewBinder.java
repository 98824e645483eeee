/*
 * Fills CityFragment's listview field and registers an item-click listener that is given this
 * binder and the fragment; unbind nulls the field.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

public class CityFragment$$ViewBinder<T extends CityFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T fragment, Object source)
  {
    View view = (View)finder.findRequiredView(source, 2131165285, "field 'listview' and method 'listview'");
    fragment.listview = ((ListView)finder.castView(view, 2131165285, "field 'listview'"));
    ((AdapterView)view).setOnItemClickListener(new CityItemClickListener(this, fragment));
  }

  @Override
  public void unbind(T fragment)
  {
    fragment.listview = null;
  }
}
