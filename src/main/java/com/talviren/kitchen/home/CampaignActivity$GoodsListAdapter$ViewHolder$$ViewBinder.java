/*
 * Fills the six widget fields of a goods-row holder from a row view and clears them on unbind.
 * Each field is found as a required view and cast to TextView or ImageView. No listener is set
 * here: the adapter attaches the buy button's click listener each time it shows a row.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CampaignActivity$GoodsListAdapter$ViewHolder$$ViewBinder<T extends CampaignActivity$GoodsListAdapter$ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    holder.mCount = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131165811, "field 'mCount'"), 2131165811, "field 'mCount'"));
    holder.mBuyButton = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131165812, "field 'mBuyButton'"), 2131165812, "field 'mBuyButton'"));
    holder.mName = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131165462, "field 'mName'"), 2131165462, "field 'mName'"));
    holder.mPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131165287, "field 'mPrice'"), 2131165287, "field 'mPrice'"));
    holder.mListing = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131165810, "field 'mListing'"), 2131165810, "field 'mListing'"));
    holder.mImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131165235, "field 'mImg'"), 2131165235, "field 'mImg'"));
  }

  /**
   * Nulling every field drops the holder's references to the row's views, so the holder must be
   * bound again before it is used.
   */
  @Override
  public void unbind(T holder)
  {
    holder.mCount = null;
    holder.mBuyButton = null;
    holder.mName = null;
    holder.mPrice = null;
    holder.mListing = null;
    holder.mImg = null;
  }
}
