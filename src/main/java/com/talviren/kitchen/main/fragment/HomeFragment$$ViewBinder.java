/*
 * ButterKnife ViewBinder for HomeFragment, run by ButterKnife.bind in onCreateView. Every id must
 * exist in source, and each found view is cast into its field. Views that have a handler get a
 * listener that forwards to the fragment method named in the description string. unbind clears
 * only the five view fields.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error when the id is missing or the cast fails;
    // it plays no part in the binding itself.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView' and method 'listview'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new HomeListItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.id_swipe_ly, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.id_swipe_ly, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.roket, "field 'mRoket' and method 'roket'");
    target.mRoket = finder.castView(view, R.id.roket, "field 'mRoket'");
    view.setOnClickListener(new HomeRocketClickListener(this, target));
    view = finder.findRequiredView(source, R.id.location_tv, "field 'mLocationTv'");
    target.mLocationTv = finder.castView(view, R.id.location_tv, "field 'mLocationTv'");
    view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'mUnreadLabel'");
    target.mUnreadLabel = finder.castView(view, R.id.unread_msg_number, "field 'mUnreadLabel'");
    // location, msg_center and search are bound only for their clicks, so they have no field and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.location, "method 'location'");
    view.setOnClickListener(new HomeLocationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.msg_center, "method 'msg_center'");
    view.setOnClickListener(new HomeMsgCenterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.search, "method 'search'");
    view.setOnClickListener(new HomeSearchClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.refreshLayout = null;
    target.mRoket = null;
    target.mLocationTv = null;
    target.mUnreadLabel = null;
  }
}
