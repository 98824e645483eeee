/*
 * Binds ModifyPsdActivity's three password fields by id and attaches listener objects that forward
 * clicks on confirm_paw and back. unbind nulls the three fields and leaves the listeners attached.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class ModifyPsdActivity$$ViewBinder<T extends ModifyPsdActivity>
    implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    target.mCurrentPsd = finder.castView((View) finder.findRequiredView(source, R.id.current_psd, "field 'mCurrentPsd'"), R.id.current_psd, "field 'mCurrentPsd'");
    target.mConfirmPsd = finder.castView((View) finder.findRequiredView(source, R.id.confirm_psd, "field 'mConfirmPsd'"), R.id.confirm_psd, "field 'mConfirmPsd'");
    // The new-password field is looked up under the id nwe_psd, which the layout must declare
    // under that exact name.
    target.mNewPsd = finder.castView((View) finder.findRequiredView(source, R.id.nwe_psd, "field 'mNewPsd'"), R.id.nwe_psd, "field 'mNewPsd'");
    // The confirm view is looked up only to attach its listener; it is not stored on the target.
    view = (View) finder.findRequiredView(source, R.id.confirm_paw, "method 'confirmButton'");
    view.setOnClickListener(
      new ModifyPsdConfirmListener(this, target)
    );
    view = (View) finder.findRequiredView(source, R.id.back, "method 'backButton'");
    view.setOnClickListener(new ModifyPsdBackListener(this, target)
      );
  }

  @Override public void unbind(T target) {
    target.mCurrentPsd = null;
    target.mConfirmPsd = null;
    target.mNewPsd = null;
  }
}
