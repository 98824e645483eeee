/*
 * Looks up each view the activity needs in the source by resource id, stores eight of them in the
 * activity's fields, and attaches click listeners built from the binder and the activity. bind
 * must run before the activity reads those fields, and unbind clears the same eight fields
 * afterwards. A required view that cannot be found makes the lookup fail, and the description
 * string naming the field or method goes into that error.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SetShopActivity$$ViewBinder<T extends SetShopActivity> implements ViewBinder<T> {

  /**
   * The third argument to each lookup is only text for the error raised when that id is absent.
   * castView turns the found view into the field's declared type, while mCompanyShop and mSelfShop
   * are plain View fields and take the found view directly.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view1 = finder.findRequiredView(source, 2131165665, "field 'mSelfTv'");
        target.mSelfTv = finder.castView(view1, 2131165665, "field 'mSelfTv'");
    
    view1 = finder.findRequiredView(source, 2131165663, "field 'mNotice'");
        target.mNotice = finder.castView(view1, 2131165663, "field 'mNotice'");
    
    view1 = finder.findRequiredView(source, 2131165657, "field 'mName'");
        target.mName = finder.castView(view1, 2131165657, "field 'mName'");
    
    // This view both fills a field and gets a click listener, so one lookup serves both.
    view1 = finder.findRequiredView(source, 2131165669, "field 'mCompanyShop' and method 'onClick'");
        target.mCompanyShop = view1;
        view1.setOnClickListener(new ShopClickListener(this, target));
    
    view1 = finder.findRequiredView(source, 2131165303, "field 'mAddress'");
        target.mAddress = finder.castView(view1, 2131165303, "field 'mAddress'");
    
    view1 = finder.findRequiredView(source, 2131165661, "field 'mPhone'");
        target.mPhone = finder.castView(view1, 2131165661, "field 'mPhone'");
    
    view1 = finder.findRequiredView(source, 2131165664, "field 'mSelfShop' and method 'onClick'");
        target.mSelfShop = view1;
        view1.setOnClickListener(new ShopClickListener(this, target));
    
    view1 = finder.findRequiredView(source, 2131165670, "field 'mCompanyTv'");
        target.mCompanyTv = finder.castView(view1, 2131165670, "field 'mCompanyTv'");
    
    ((View) finder.findRequiredView(source, 2131165274, "method 'backButton'")).setOnClickListener(new ShopBackButtonListener(this, target));

    ((View) finder.findRequiredView(source, 2131165656, "method 'onClick'")).setOnClickListener(new ShopClickListener(this, target));

    ((View) finder.findRequiredView(source, 2131165660, "method 'onClick'")).setOnClickListener(new ShopClickListener(this, target));

    ((View) finder.findRequiredView(source, 2131165658, "method 'onClick'")).setOnClickListener(new ShopClickListener(this, target));

    ((View) finder.findRequiredView(source, 2131165667, "method 'onClick'")).setOnClickListener(new ShopClickListener(this, target));

    ((View) finder.findRequiredView(source, 2131165659, "method 'onClick'")).setOnClickListener(new ShopClickListener(this, target));

    ((View) finder.findRequiredView(source, 2131165666, "method 'onClick'")).setOnClickListener(new ShopClickListener(this, target));

    ((View) finder.findRequiredView(source, 2131165662, "method 'onClick'")).setOnClickListener(new ShopClickListener(this, target));

    ((View) finder.findRequiredView(source, 2131165668, "method 'onClick'")).setOnClickListener(new ShopClickListener(this, target));

    ((View) finder.findRequiredView(source, 2131165671, "method 'onClick'")).setOnClickListener(new ShopClickListener(this, target));
    
  }

  /**
   * Only the fields are cleared, so the target stops referencing its views; the listeners set in
   * bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mSelfTv = null;
    target.mNotice = null;
    target.mName = null;
    target.mCompanyShop = null;
    target.mAddress = null;
    target.mPhone = null;
    target.mSelfShop = null;
    target.mCompanyTv = null;
  }
}
