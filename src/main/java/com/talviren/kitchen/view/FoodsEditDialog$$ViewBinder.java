/*
 * Finds the dialog's five option views, stores each one in its field and gives each its own
 * FoodsEditDialogClick listener holding this binder and the dialog. bind must come before any use
 * of those fields. unbind nulls the fields but leaves the listeners on their views.
 */
package com.talviren.kitchen.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

/**
 * ButterKnife View注入：五个选项都交给 FoodsEditDialog.OnClick
 */
public class FoodsEditDialog$$ViewBinder<T extends FoodsEditDialog> implements ViewBinder<T> {

	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// The description names both the field and the method, so the error for a missing id
		// points at both.
		view = (View) finder.findRequiredView(source, R.id.see, "field 'see' and method 'OnClick'");
		// castView checks the view's type, so a view at this id that is not a TextView fails here.
		target.see = (TextView) finder.castView(view, R.id.see, "field 'see'");
		view.setOnClickListener(new FoodsEditDialogClick(this, target));
		view = (View) finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'OnClick'");
		target.edit = (TextView) finder.castView(view, R.id.edit, "field 'edit'");
		view.setOnClickListener(new FoodsEditDialogClick(this, target));
		view = (View) finder.findRequiredView(source, R.id.under_goods, "field 'underGoods' and method 'OnClick'");
		target.underGoods = (TextView) finder.castView(view, R.id.under_goods, "field 'underGoods'");
		view.setOnClickListener(new FoodsEditDialogClick(this, target));
		view = (View) finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'OnClick'");
		target.delete = (TextView) finder.castView(view, R.id.delete, "field 'delete'");
		view.setOnClickListener(new FoodsEditDialogClick(this, target));
		view = (View) finder.findRequiredView(source, R.id.cancel_tv, "field 'cancel' and method 'OnClick'");
		target.cancel = (TextView) finder.castView(view, R.id.cancel_tv, "field 'cancel'");
		view.setOnClickListener(new FoodsEditDialogClick(this, target));
	}

	@Override
	public void unbind(T target) {
		target.see = null;
		target.edit = null;
		target.underGoods = null;
		target.delete = null;
		target.cancel = null;
	}
}
