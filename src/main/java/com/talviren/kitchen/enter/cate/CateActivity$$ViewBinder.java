/*
 * Binds CateActivity's views for ButterKnife. bind looks up four required views by id in the
 * source, stores the two radio buttons into the activity's fields, and gives each of the four
 * views its own click listener built from this binder and the target. unbind clears only the two
 * fields and leaves the listeners on the views.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CateActivity$$ViewBinder<T extends CateActivity> implements ViewBinder<T> {
	public CateActivity$$ViewBinder() {
	}

	@Override
	public void bind(Finder finder, final T target, Object source) {
		// findRequiredView fails with the given description if the layout lacks the id, so binding
		// breaks if one of these views is removed.
		View view = (View)finder.findRequiredView(source, 2131165315, "field \'rbAll\' and method \'onClick\'");
		target.rbAll = (RadioButton)finder.castView(view, 2131165315, "field \'rbAll\'");
		view.setOnClickListener(new CateActivityClickListener(this, target));
		view = (View)finder.findRequiredView(source, 2131165316, "field \'rbShelve\' and method \'onClick\'");
		target.rbShelve = (RadioButton)finder.castView(view, 2131165316, "field \'rbShelve\'");
		view.setOnClickListener(new CateClickListener(this, target));
		// These two views only get listeners; no field keeps them.
		view = (View)finder.findRequiredView(source, 2131165274, "method \'onClick\'");
		view.setOnClickListener(new CateBackClickListener(this, target));
		view = (View)finder.findRequiredView(source, 2131165314, "method \'onClick\'");
		view.setOnClickListener(new CateSelectClickListener(this, target));
	}

	@Override
	public void unbind(T target) {
		target.rbAll = null;
		target.rbShelve = null;
	}
}
