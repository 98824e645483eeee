/*
 * Forwards clicks on the bound view to CampaignActivity.share(); the debouncing base class drops a
 * second click posted before the first is handled, and binder is only stored.
 */
package com.talviren.kitchen.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CampaignShareListener extends DebouncingOnClickListener {
  final CampaignActivity$$ViewBinder binder;
  private final com.talviren.kitchen.home.CampaignActivity activity;

  CampaignShareListener(CampaignActivity$$ViewBinder binder, com.talviren.kitchen.home.CampaignActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.share();
  }
}
