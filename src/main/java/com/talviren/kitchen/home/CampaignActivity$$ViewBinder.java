/*
 * Wires CampaignActivity's view fields to views found in a source, and clears them again. bind
 * looks up each required view by number and casts it to the field's type. For share and back_iv it
 * also attaches a click listener that holds this binder and the activity. unbind nulls the same
 * three fields so the activity stops referring to the views.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CampaignActivity$$ViewBinder<T extends CampaignActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T activity, Object source)
  {
    // The same number is passed to findRequiredView and castView; the quoted text names the field
    // and method it serves.
    View shareView = (View)finder.findRequiredView(source, 2131165313, "field 'share' and method 'share'");
    activity.share = ((ImageView)finder.castView(shareView, 2131165313, "field 'share'"));
    shareView.setOnClickListener(new CampaignShareListener(this, activity));
    activity.listview = ((PullToRefreshListView)finder.castView((View)finder.findRequiredView(source, 2131165285, "field 'listview'"), 2131165285, "field 'listview'"));
    View backView = (View)finder.findRequiredView(source, 2131165274, "field 'back_iv' and method 'back_iv'");
    activity.back_iv = ((ImageView)finder.castView(backView, 2131165274, "field 'back_iv'"));
    backView.setOnClickListener(new CampaignBackListener(this, activity));
  }

  @Override
  public void unbind(T activity)
  {
    activity.share = null;
    activity.listview = null;
    activity.back_iv = null;
  }
}
