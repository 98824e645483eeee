/*
 * Shows a user's rice and grain counts and offers an exchange. onCreate sets the layout, binds
 * views, creates the presenter and, for a logged-in session, requests the user by id through
 * IntegralUserInfoCallback. updateRiceText fills mRice and mBigRice from the user field.
 * exchengeButton asks for confirmation before ExchangeDialogClickListener or
 * CancelDialogClickListener runs. Until user is set, both do nothing.
 */
package com.talviren.kitchen.mine;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;

public class IntegralDescAvtivity extends BaseActivity {
    @Bind({R.id.big_rice_tv})
    TextView mBigRice;
    @Bind({R.id.rice_tv})
    TextView mRice;
    ChatCleaner presenter;
    UserDto user;

    final void updateRiceText() {
        if (this.user != null) {
            // Values at or below zero show as "0". For example, rice 5 shows "5" and -3 shows "0".
            // getRice and getGrain must not be null, since intValue is called on them.
            this.mRice.setText(this.user.getRice().intValue() <= 0 ? "0" : "" + this.user.getRice());
            this.mBigRice.setText(this.user.getGrain().intValue() <= 0 ? "0" : "" + this.user.getGrain());
        }
    }

    @OnClick({R.id.exchange_btn})
    void exchengeButton() {
        if (this.user != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("是否将大米全部转换为米饭？");
            builder.setCancelable(true);
            // Both button listeners receive this activity, so they can act on its user and
            // presenter.
            builder.setPositiveButton("确定", new ExchangeDialogClickListener(this));
            builder.setNegativeButton("取消", new CancelDialogClickListener(this));
            builder.create().show();
        }
    }

    @OnClick({R.id.back_iv})
    void backButton() {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitchen_integral);
        loadUserData();
    }

    private void loadUserData() {
        // Views are bound here instead of in onCreate, which must run setContentView first.
        ButterKnife.bind(this);
        this.presenter = new ChatCleaner(this);
        UserSession session = UserSession.getInstance(this);
        if (session.isLoggedIn()) {
            UserApi.getInstance().getUserInfoById(session.getUser().getId().intValue(), new IntegralUserInfoCallback(this));
        } else {
            // A logged-out session only gets an error toast. No request is sent, so user stays
            // null.
            ToastUtil.showError(this, getResources().getString(R.string.toastQuitLoginError));
        }
    }
}
