/*
 * OK-button handler of the withdrawal dialog. It reads the trimmed password and, if it is not
 * empty, sends the merchant id, amount and password through ApiClient with a
 * WithdrawResponseCallback, then dismisses the dialog.
 */
package com.talviren.kitchen.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.util.ToastUtil;

class WithdrawSubmitListener implements View.OnClickListener {
    final DialogHelper owner;
    private final EditText passwordInput;
    private final Dialog dialog;

    WithdrawSubmitListener(DialogHelper owner, EditText passwordInput, Dialog dialog) {
        this.owner = owner;
        this.passwordInput = passwordInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless the helper's context is an Activity that is not finishing.
        if (owner.context instanceof Activity && !((Activity) owner.context).isFinishing()) {
            String pwd = passwordInput.getText().toString().trim();
            Log.d(getClass().getCanonicalName(), "merchantId=" + owner.merchantId + ",money=" + owner.money);
            // An empty or whitespace-only entry shows an error toast and leaves the dialog open
            // for another try.
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showError(owner.context, "提现密码不能为空");
            } else {
                ApiClient.getInstance().withdrawMoney(owner.merchantId, owner.money, pwd, new WithdrawResponseCallback(owner, owner.context));
                // Dismisses right after sending without waiting for the reply;
                // WithdrawResponseCallback handles the outcome.
                dialog.dismiss();
            }
        }
    }
}
