/*
 * Puts the seven widgets of one goods-list row into a GoodsListAdapter ViewHolder and empties them
 * again on unbind. bind runs once per inflated row, when the holder's constructor calls
 * ButterKnife.bind. After that the widgets live on the holder, which is stored in the row's tag.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class FoodsListActivity$GoodsListAdapter$ViewHolder$$ViewBinder<T extends FoodsListActivity$GoodsListAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated foods_list_item row, and each id must be present in it or bind fails
   * naming the field. Field and id names do not always match: img_pic goes to ivFoodPic and
   * tv_Pprice goes to tvPprice.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = (View) finder.findRequiredView(source, R.id.tv_Pprice, "field 'tvPprice'");
    target.tvPprice = finder.castView(view, R.id.tv_Pprice, "field 'tvPprice'");
    view = (View) finder.findRequiredView(source, R.id.img_pic, "field 'ivFoodPic'");
    target.ivFoodPic = finder.castView(view, R.id.img_pic, "field 'ivFoodPic'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_name_under, "field 'tvNameUnder'");
    target.tvNameUnder = finder.castView(view, R.id.tv_name_under, "field 'tvNameUnder'");
    view = (View) finder.findRequiredView(source, R.id.tv_instruction, "field 'tvInstruction'");
    target.tvInstruction = finder.castView(view, R.id.tv_instruction, "field 'tvInstruction'");
    view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  /**
   * Nulls the same seven fields that bind set.
   */
  @Override public void unbind(T target) {
    target.tvDistance = null;
    target.tvPprice = null;
    target.ivFoodPic = null;
    target.tvName = null;
    target.tvNameUnder = null;
    target.tvInstruction = null;
    target.tvCount = null;
  }
}
