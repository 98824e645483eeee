/*
 * Fills a collection list row's ViewHolder. bind looks up eight required child views of the row by
 * id, casts each one to its field's type and stores it. unbind sets all eight fields back to null.
 * No listeners are attached here; the adapter sets the cancel click listener each time a row is
 * filled.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class MyCollectionActivity$CollectionAdapter$ViewHolder$$ViewBinder<T extends MyCollectionActivity$CollectionAdapter$ViewHolder>
    implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // findRequiredView fails when the row lacks any of these ids, and castView fails on a
    // mismatched view type, so collection_listitem must contain all eight views with fitting
    // types.
    target.mFoodsPic = finder.castView((View) finder.findRequiredView(source, R.id.collection_foods_image, "field 'mFoodsPic'"), R.id.collection_foods_image, "field 'mFoodsPic'");
    target.mGoodsName = finder.castView((View) finder.findRequiredView(source, R.id.collection_foods_name, "field 'mGoodsName'"), R.id.collection_foods_name, "field 'mGoodsName'");
    target.mCollCount = finder.castView((View) finder.findRequiredView(source, R.id.collection_collection_count, "field 'mCollCount'"), R.id.collection_collection_count, "field 'mCollCount'");
    target.mPrice = finder.castView((View) finder.findRequiredView(source, R.id.collection_price, "field 'mPrice'"), R.id.collection_price, "field 'mPrice'");
    target.mMerName = finder.castView((View) finder.findRequiredView(source, R.id.collection_store_name, "field 'mMerName'"), R.id.collection_store_name, "field 'mMerName'");
    target.mDistance = finder.castView((View) finder.findRequiredView(source, R.id.collection_from, "field 'mDistance'"), R.id.collection_from, "field 'mDistance'");
    target.mInstruction = finder.castView((View) finder.findRequiredView(source, R.id.collection_details, "field 'mInstruction'"), R.id.collection_details, "field 'mInstruction'");
    // mCancel is stored as an ImageView, so the collection_cancel view must be one.
    target.mCancel = finder.castView((View) finder.findRequiredView(source, R.id.collection_cancel, "field 'mCancel'"), R.id.collection_cancel, "field 'mCancel'");
  }

  @Override public void unbind(T target) {
    target.mFoodsPic = null;
    target.mGoodsName = null;
    target.mCollCount = null;
    target.mPrice = null;
    target.mMerName = null;
    target.mDistance = null;
    target.mInstruction = null;
    target.mCancel = null;
  }
}
