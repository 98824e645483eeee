/*
 * Binds QRCodeDialog's annotated views. bind looks up each required view by id in source, assigns
 * it to the dialog's package-visible field and wires the save view to SaveClickListener; unbind
 * clears the same four fields.
 */
package com.talviren.kitchen.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

/**
 * ButterKnife View注入
 *
 */
public class QRCodeDialog$$ViewBinder<T extends QRCodeDialog> implements ViewBinder<T> {

	@Override
	public void bind(final Finder finder, final T target, Object source) {
		// findRequiredView fails when the id is missing from the layout, so every bound view must
		// exist in it.
		target.headImg = (RoundImageView) finder.castView(
				(View) finder.findRequiredView(source, R.id.head_img, "field 'headImg'"), R.id.head_img,
				"field 'headImg'");
		View view = (View) finder.findRequiredView(source, R.id.save, "field 'save' and method 'saveClick'");
		target.save = (TextView) finder.castView(view, R.id.save, "field 'save'");
		view.setOnClickListener(new SaveClickListener(this, target));

		target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"),
				R.id.name, "field 'name'");
		target.qrCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.qr_code, "field 'qrCode'"),
				R.id.qr_code, "field 'qrCode'");
	}

	@Override
	public void unbind(T target) {
		target.headImg = null;
		target.save = null;
		target.name = null;
		target.qrCode = null;
	}
}
