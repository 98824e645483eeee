/*
 * A screen that shows the address-editor layout and leaves through goBack. Its hideSoftKeyboard
 * override only calls the base class, so the behaviour is unchanged.
 */
package com.talviren.kitchen.mine;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;

public class EditorAddressActivity extends BaseActivity {
    @OnClick({R.id.back_iv})
    void backButton() {
        goBack();
    }

    @Override
    public void hideSoftKeyboard(Context context) {
        super.hideSoftKeyboard(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_address);
        // Binding comes after setContentView, so the views it looks up are in place.
        ButterKnife.bind(this);
    }
}
