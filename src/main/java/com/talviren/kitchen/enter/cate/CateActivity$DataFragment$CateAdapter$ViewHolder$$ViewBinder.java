/*
 * Fills the seven views of one goods row into a CateAdapter ViewHolder. Each view is found by id
 * under the row view, which findRequiredView requires to exist, and cast to ImageView or TextView
 * through castView. The holder's constructor reaches this through ButterKnife.bind, once per
 * inflated row. unbind sets all seven fields back to null so the holder no longer refers to the
 * row's views.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CateActivity$DataFragment$CateAdapter$ViewHolder$$ViewBinder<T extends CateActivity.DataFragment.CateAdapter.ViewHolder> implements ViewBinder<T> {
	public CateActivity$DataFragment$CateAdapter$ViewHolder$$ViewBinder() {
	}

	@Override
	public void bind(Finder finder, T target, Object source) {
		// castView fails with an error naming the field if the found view is not of the cast type,
		// so a widget type change in the layout shows up at bind time.
		target.ivPic = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131165815, "field \'ivPic\'"), 2131165815, "field \'ivPic\'");
		target.tvNmae = (TextView)finder.castView((View)finder.findRequiredView(source, 2131165657, "field \'tvNmae\'"), 2131165657, "field \'tvNmae\'");
		target.tvPrice = (TextView)finder.castView((View)finder.findRequiredView(source, 2131165287, "field \'tvPrice\'"), 2131165287, "field \'tvPrice\'");
		target.tvLevel = (TextView)finder.castView((View)finder.findRequiredView(source, 2131165818, "field \'tvLevel\'"), 2131165818, "field \'tvLevel\'");
		target.tvGoodsJar = (TextView)finder.castView((View)finder.findRequiredView(source, 2131165820, "field \'tvGoodsJar\'"), 2131165820, "field \'tvGoodsJar\'");
		target.tvService = (TextView)finder.castView((View)finder.findRequiredView(source, 2131165819, "field \'tvService\'"), 2131165819, "field \'tvService\'");
		target.tvCount = (TextView)finder.castView((View)finder.findRequiredView(source, 2131165289, "field \'tvCount\'"), 2131165289, "field \'tvCount\'");
	}

	@Override
	public void unbind(T target) {
		target.ivPic = null;
		target.tvNmae = null;
		target.tvPrice = null;
		target.tvLevel = null;
		target.tvGoodsJar = null;
		target.tvService = null;
		target.tvCount = null;
	}
}
