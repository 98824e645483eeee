/*
 * Connects FoodsListActivity's annotated fields and handler methods to the views of its content
 * layout. bind looks up each view by resource id in source and stores it on the target, casting it
 * to the field's type unless the field is a plain View. For views that have a handler, bind also
 * attaches a listener that calls the matching method on target. unbind only nulls the fields, so
 * the listeners that bind attached stay on the views.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class FoodsListActivity$$ViewBinder<T extends FoodsListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so if any of these ids is missing from the layout,
   * bind fails with an error naming the field or method in the description string rather than
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.horiz_layout, "field 'horizLayout'");
    target.horizLayout = finder.castView(view, R.id.horiz_layout, "field 'horizLayout'");
    view = (View) finder.findRequiredView(source, R.id.horizontal_listview, "field 'horizontal_listview' and method 'horizontal_listview'");
    target.horizontal_listview = finder.castView(view, R.id.horizontal_listview, "field 'horizontal_listview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // Only the clicked position p2 is forwarded, so horizontal_listview receives an index into
        // its adapter; the parent, the row view and the row id are dropped.
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.horizontal_listview(p2);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.topView = view;
    view = (View) finder.findRequiredView(source, R.id.action_search, "field 'actionSearch' and method 'actionSearch'");
    target.actionSearch = finder.castView(view, R.id.action_search, "field 'actionSearch'");
    // DebouncingOnClickListener calls doClick for a tap but suppresses repeated taps that arrive
    // in quick succession, so a double tap runs actionSearch only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.actionSearch();
        }
      });
    // mListView is a PullToRefreshListView; castView checks that the found view can be assigned to
    // that field type and fails otherwise.
    view = (View) finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.pull_refresh_list, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'search' and method 'search'");
    target.search = finder.castView(view, R.id.iv_search, "field 'search'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.search();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // tv_select_detail and tv_ttittle below both route to selectDetail, so tapping either the
    // subtitle or the title opens the same category popup.
    view = (View) finder.findRequiredView(source, R.id.tv_select_detail, "field 'tvSelectDetail' and method 'selectDetail'");
    target.tvSelectDetail = finder.castView(view, R.id.tv_select_detail, "field 'tvSelectDetail'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectDetail();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = (View) finder.findRequiredView(source, R.id.tv_ttittle, "field 'tvTtittle' and method 'selectDetail'");
    target.tvTtittle = finder.castView(view, R.id.tv_ttittle, "field 'tvTtittle'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectDetail();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = view;
    // near_goods, location and back_button have no field; they are looked up only so click
    // handlers can be attached.
    view = (View) finder.findRequiredView(source, R.id.near_goods, "method 'nearGoods'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.nearGoods();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.location, "method 'location'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.location();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.back_button, "method 'backButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backButton();
        }
      });
  }

  /**
   * Clears exactly the eleven fields that bind assigned; the three views that only carry handlers
   * have no field to clear.
   */
  @Override public void unbind(T target) {
    target.horizLayout = null;
    target.horizontal_listview = null;
    target.topView = null;
    target.actionSearch = null;
    target.mListView = null;
    target.search = null;
    target.etSearch = null;
    target.tvSelectDetail = null;
    target.tvLocation = null;
    target.tvTtittle = null;
    target.rlSearch = null;
  }
}
