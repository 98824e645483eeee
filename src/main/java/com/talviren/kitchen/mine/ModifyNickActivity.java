/*
 * Lets a logged-in user change their nickname. confirmButton trims the input, rejects an empty
 * result with an error toast, and otherwise sends the user's id and nickname to
 * UserApi.modifyUserInfo. ModifyNickCallback handles the reply. The back button hides the soft
 * keyboard before leaving.
 */
package com.talviren.kitchen.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;

public class ModifyNickActivity extends BaseActivity {
    @Bind({R.id.input_nick_et})
    EditText inputNick;
    private final String tag = "ModifyNickActivity";

    @OnClick({R.id.back_iv})
    void backButton() {
        // Hiding the keyboard first keeps it from staying open over the screen being returned to.
        hideSoftKeyboard(this);
        goBack();
    }

    @OnClick({R.id.confirmButton})
    void confirmButton() {
        UserSession session = UserSession.getInstance(this);
        // A logged-out session does nothing: no toast and no request.
        if (session.isLoggedIn()) {
            UserDto userDto = session.getUser();
            String nick = this.inputNick.getText().toString().trim();
            // Whitespace-only input trims to empty, so "   " gets the error toast.
            if (TextUtils.isEmpty(nick)) {
                ToastUtil.showError(getApplicationContext(), "请输入正确的昵称");
            } else {
                // The third argument is null, so only the nickname is passed for the change.
                UserApi.getInstance().modifyUserInfo(userDto.getId().intValue(), nick, null, new ModifyNickCallback(this));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick);
        ButterKnife.bind(this);
    }
}
