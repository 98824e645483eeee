/*
 * A static introduction screen that shows its layout, binds views and leaves through goBack when
 * back is pressed.
 */
package com.talviren.kitchen.mine;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;

public class KCIntroduceActivity extends BaseActivity {
    @OnClick({R.id.back_iv})
    void backButton() {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitchen_introduce);
        ButterKnife.bind(this);
    }
}
