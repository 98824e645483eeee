/*
 * Binds the single text field of a city-row holder to its required view and clears it on unbind.
 * That field is the only state this binder touches.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CityFragment$ListViewCityAdapter$ViewHolder$$ViewBinder<T extends CityFragment$ListViewCityAdapter$ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    holder.foods_type_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131165847, "field 'foods_type_tv'"), 2131165847, "field 'foods_type_tv'"));
  }

  @Override
  public void unbind(T holder)
  {
    holder.foods_type_tv = null;
  }
}
