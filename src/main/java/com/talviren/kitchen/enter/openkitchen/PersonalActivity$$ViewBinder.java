/*
 * Connects PersonalActivity to its layout. bind finds each view by id in source, casts the ones
 * the activity keeps to their EditText, TextView or ImageView types, stores them, and attaches
 * debouncing listeners that hold the activity. Lookups run in a fixed order and findRequiredView
 * throws at the first absent id, so no listener after that point is attached. unbind reverses only
 * the field assignments.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import com.talviren.kitchen.R;

/**
 * Binds ten view fields and attaches listeners to eleven ids. Every listener calls onClick, except
 * personal_linearLayout_3, which calls linearLayout.
 */
public class PersonalActivity$$ViewBinder<T extends com.talviren.kitchen.enter.openkitchen.PersonalActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Some ids get both a field and a listener, the three step layouts and the text inputs get only
   * a field, and the buttons get only a listener.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.personal_layout_1, "field 'layout_1'");
    target.layout_1 = view;
    view = finder.findRequiredView(source, R.id.item_name_edittext, "field 'mUserName'");
    // castView checks the found view against the field's type, so an id bound to a different
    // widget class throws here instead of failing later in onClick.
    target.mUserName = finder.castView(view, R.id.item_name_edittext, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.personal_agree_textview, "field 'mAgree' and method 'onClick'");
    target.mAgree = finder.castView(view, R.id.personal_agree_textview, "field 'mAgree'");
    view.setOnClickListener(new PersonalAgreeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.item_shopname_edittext, "field 'mStoreName'");
    target.mStoreName = finder.castView(view, R.id.item_shopname_edittext, "field 'mStoreName'");
    view = finder.findRequiredView(source, R.id.item_gender_text, "field 'mGender'");
    target.mGender = finder.castView(view, R.id.item_gender_text, "field 'mGender'");
    view = finder.findRequiredView(source, R.id.item_id_card, "field 'mIdCard' and method 'onClick'");
    target.mIdCard = finder.castView(view, R.id.item_id_card, "field 'mIdCard'");
    view.setOnClickListener(new IdCardClickListener(this, target));
    view = finder.findRequiredView(source, R.id.item_store_address, "field 'mStoreAddress'");
    target.mStoreAddress = finder.castView(view, R.id.item_store_address, "field 'mStoreAddress'");
    view = finder.findRequiredView(source, R.id.personal_layout_3, "field 'layout_3'");
    target.layout_3 = view;
    view = finder.findRequiredView(source, R.id.personal_layout_2, "field 'layout_2'");
    target.layout_2 = view;
    view = finder.findRequiredView(source, R.id.item_address_edittext, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.item_address_edittext, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.personal_linearLayout_3, "method 'linearLayout'");
    view.setOnClickListener(new LinearLayoutClickListener(this, target));
    // This icon_back reaches onClick rather than a separate method; its case there calls goBack.
    view = finder.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view.setOnClickListener(new PersonalBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.item_gender, "method 'onClick'");
    view.setOnClickListener(new GenderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.personal_gender_next, "method 'onClick'");
    view.setOnClickListener(new NextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.personal_shopname_next, "method 'onClick'");
    view.setOnClickListener(new StoreNameNextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.personal_camera_button, "method 'onClick'");
    // personal_camera_button carries the submit listener, whose onClick case checks
    // selectedAddress and then sends the registration request.
    view.setOnClickListener(new SubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.personal_location_focus, "method 'onClick'");
    view.setOnClickListener(new LocationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.item_address, "method 'onClick'");
    view.setOnClickListener(new DialogClickListener(this, target));
    view = finder.findRequiredView(source, R.id.item_wiki, "method 'onClick'");
    view.setOnClickListener(new PersonalWikiClickListener(this, target));
  }

  /**
   * Clears the ten view references; click listeners remain on the views, and non-view state such
   * as storeName and selectedAddress is kept.
   */
  @Override public void unbind(T target) {
    target.layout_1 = null;
    target.mUserName = null;
    target.mAgree = null;
    target.mStoreName = null;
    target.mGender = null;
    target.mIdCard = null;
    target.mStoreAddress = null;
    target.layout_3 = null;
    target.layout_2 = null;
    target.mAddress = null;
  }
}
