/*
 * Connects the views of FoodsDetailActivity's layout to its fields and click methods through
 * ButterKnife's ViewBinder interface. bind finds each id in the source with the Finder, casts the
 * view to the field's type and stores it in the target. For nine ids it also attaches a listener
 * that calls the target method for that button. unbind sets the same 37 fields back to null.
 * ButterKnife.bind(this) in FoodsDetailActivity.initViews reaches bind, so the activity's content
 * view must be set before that call.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talviren.kitchen.R;

/**
 * T is bounded by FoodsDetailActivity so that bind can write the activity's package-private fields
 * and call its package-private click methods directly, which needs this class to share the
 * activity's package.
 */
public class FoodsDetailActivity$$ViewBinder<T extends FoodsDetailActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so each id must exist in the source tree. A missing id or
   * a view of the wrong type makes bind throw with a message built from the description string.
   * Fields assigned before the failure stay set. The single local view is reused, so each
   * setOnClickListener applies to the view found just before it.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.eva_list, "field 'evaList'");
    target.evaList = finder.castView(view, R.id.eva_list, "field 'evaList'");
    view = finder.findRequiredView(source, R.id.main_fig, "field 'mMainFigure'");
    target.mMainFigure = finder.castView(view, R.id.main_fig, "field 'mMainFigure'");
    view = finder.findRequiredView(source, R.id.top_bar, "field 'top_bar'");
    target.top_bar = finder.castView(view, R.id.top_bar, "field 'top_bar'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goods_name'");
    target.goods_name = finder.castView(view, R.id.goods_name, "field 'goods_name'");
    view = finder.findRequiredView(source, R.id.all_evaluation, "field 'all_evaluation' and method 'all_evaluation'");
    target.all_evaluation = finder.castView(view, R.id.all_evaluation, "field 'all_evaluation'");
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // run the re-enable step it posts after a click. A quick double tap therefore calls the method
    // once; doClick ignores the clicked view and calls the no-argument method on the target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.all_evaluation();
        }
      });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.sample_date, "field 'mSampleDate'");
    target.mSampleDate = finder.castView(view, R.id.sample_date, "field 'mSampleDate'");
    view = finder.findRequiredView(source, R.id.come_in_look, "field 'come_in_look' and method 'come_in_look'");
    target.come_in_look = finder.castView(view, R.id.come_in_look, "field 'come_in_look'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.come_in_look();
        }
      });
    view = finder.findRequiredView(source, R.id.eval_count, "field 'mEvalCount'");
    target.mEvalCount = finder.castView(view, R.id.eval_count, "field 'mEvalCount'");
    view = finder.findRequiredView(source, R.id.score, "field 'mScore'");
    target.mScore = finder.castView(view, R.id.score, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.msg_center, "field 'msg_center' and method 'msg_center'");
    target.msg_center = finder.castView(view, R.id.msg_center, "field 'msg_center'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.msg_center();
        }
      });
    view = finder.findRequiredView(source, R.id.taste, "field 'mTaste'");
    target.mTaste = finder.castView(view, R.id.taste, "field 'mTaste'");
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back_iv'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back_iv();
        }
      });
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'share'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.share();
        }
      });
    view = finder.findRequiredView(source, R.id.collection, "field 'collection' and method 'collection'");
    target.collection = finder.castView(view, R.id.collection, "field 'collection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.collection();
        }
      });
    view = finder.findRequiredView(source, R.id.chat_one, "field 'chat_one' and method 'chat_one'");
    target.chat_one = finder.castView(view, R.id.chat_one, "field 'chat_one'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chat_one();
        }
      });
    view = finder.findRequiredView(source, R.id.title_name, "field 'mTitleName'");
    target.mTitleName = finder.castView(view, R.id.title_name, "field 'mTitleName'");
    // Id and field names differ here and for loc, name and lin_, so look up the field by its
    // description string; the activity fills this view with the goods instruction text.
    view = finder.findRequiredView(source, R.id.foods_name, "field 'mFoodsList'");
    target.mFoodsList = finder.castView(view, R.id.foods_name, "field 'mFoodsList'");
    view = finder.findRequiredView(source, R.id.make, "field 'mMake'");
    target.mMake = finder.castView(view, R.id.make, "field 'mMake'");
    view = finder.findRequiredView(source, R.id.gallery, "field 'galleryview'");
    target.galleryview = finder.castView(view, R.id.gallery, "field 'galleryview'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.head_img, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.eval_interlayer3, "field 'mNotEvalLyt'");
    target.mNotEvalLyt = finder.castView(view, R.id.eval_interlayer3, "field 'mNotEvalLyt'");
    view = finder.findRequiredView(source, R.id.coll_count, "field 'mCollCount'");
    target.mCollCount = finder.castView(view, R.id.coll_count, "field 'mCollCount'");
    view = finder.findRequiredView(source, R.id.loc, "field 'mNameAddress'");
    target.mNameAddress = finder.castView(view, R.id.loc, "field 'mNameAddress'");
    view = finder.findRequiredView(source, R.id.tile_school, "field 'mTileSchool'");
    target.mTileSchool = finder.castView(view, R.id.tile_school, "field 'mTileSchool'");
    view = finder.findRequiredView(source, R.id.array_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.array_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.quality, "field 'mQuality'");
    target.mQuality = finder.castView(view, R.id.quality, "field 'mQuality'");
    view = finder.findRequiredView(source, R.id.name, "field 'mMerName'");
    target.mMerName = finder.castView(view, R.id.name, "field 'mMerName'");
    view = finder.findRequiredView(source, R.id.taste_count, "field 'mTasteCount'");
    target.mTasteCount = finder.castView(view, R.id.taste_count, "field 'mTasteCount'");
    view = finder.findRequiredView(source, R.id.score2, "field 'mScore2'");
    target.mScore2 = finder.castView(view, R.id.score2, "field 'mScore2'");
    view = finder.findRequiredView(source, R.id.want_to_buy, "field 'want_to_buy' and method 'want_to_buy'");
    target.want_to_buy = finder.castView(view, R.id.want_to_buy, "field 'want_to_buy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.want_to_buy();
        }
      });
    // The dot indicators live in this layout, which the activity hands to the gallery when it
    // starts the carousel.
    view = finder.findRequiredView(source, R.id.lin_, "field 'dotLayout'");
    target.dotLayout = finder.castView(view, R.id.lin_, "field 'dotLayout'");
    // For this id the TextView is stored in mDistance while its clicks call distance(), which
    // starts map navigation; both names must keep matching the activity's members.
    view = finder.findRequiredView(source, R.id.distance, "field 'mDistance' and method 'distance'");
    target.mDistance = finder.castView(view, R.id.distance, "field 'mDistance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.distance();
        }
      });
    view = finder.findRequiredView(source, R.id.evaluation_layout, "field 'mEvalLyt'");
    target.mEvalLyt = finder.castView(view, R.id.evaluation_layout, "field 'mEvalLyt'");
    view = finder.findRequiredView(source, R.id.sample, "field 'mSample'");
    target.mSample = finder.castView(view, R.id.sample, "field 'mSample'");
    // layout_view is stored without castView because the field is a plain View; the activity only
    // reads its height while scrolling.
    view = finder.findRequiredView(source, R.id.layout_view, "field 'mLayout'");
    target.mLayout = view;
  }

  /**
   * Clearing the 37 references lets the target drop the views; the click listeners set in bind
   * stay on those views and still refer to the target.
   */
  @Override public void unbind(T target) {
    target.evaList = null;
    target.mMainFigure = null;
    target.top_bar = null;
    target.goods_name = null;
    target.all_evaluation = null;
    target.scrollView = null;
    target.mSampleDate = null;
    target.come_in_look = null;
    target.mEvalCount = null;
    target.mScore = null;
    target.mPrice = null;
    target.msg_center = null;
    target.mTaste = null;
    target.back_iv = null;
    target.share = null;
    target.collection = null;
    target.chat_one = null;
    target.mTitleName = null;
    target.mFoodsList = null;
    target.mMake = null;
    target.galleryview = null;
    target.mHeadImg = null;
    target.mNotEvalLyt = null;
    target.mCollCount = null;
    target.mNameAddress = null;
    target.mTileSchool = null;
    target.mListView = null;
    target.mQuality = null;
    target.mMerName = null;
    target.mTasteCount = null;
    target.mScore2 = null;
    target.want_to_buy = null;
    target.dotLayout = null;
    target.mDistance = null;
    target.mEvalLyt = null;
    target.mSample = null;
    target.mLayout = null;
  }
}
