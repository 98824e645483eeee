/*
 * Builds and shows three dialogs: a login prompt, an exit confirmation whose message depends on
 * the calling screen's name, and a withdrawal password dialog. The static methods need only a
 * Context. The withdrawal dialog uses the instance's context, amount and merchant id, which the
 * submit listener reads from this object when the user confirms. Button behavior lives in separate
 * listener classes that receive the dialog so they can dismiss it.
 */
package com.talviren.kitchen.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talviren.kitchen.R;

public class DialogHelper {

    /**
     * context, money and merchantId are package-private so WithdrawSubmitListener can read them
     * when it sends the request.
     */
    Context context;
    double money;
    int merchantId;

    /**
     * The storeId argument is stored as merchantId, the value the withdrawal request sends.
     */
    public DialogHelper(Context context, double money, int storeId) {
        this.context = context;
        this.money = money;
        this.merchantId = storeId;
    }

    /**
     * 转至登录界面提示框
     */
    public static void showLoginDialog(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_pop_login, null);// 得到加载view
        TextView cancelTv = (TextView) v.findViewById(R.id.cancel);// 取消键
        TextView loginTv = (TextView) v.findViewById(R.id.login);
        cancelTv.setOnClickListener(new DismissClickListener(dialog));

        loginTv.setOnClickListener(new LoginRedirectListener(dialog,context));
        dialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        // Both the back key and a touch outside close the prompt without redirecting to login.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * activityName selects the message and is passed on to ExitConfirmListener, where
     * OpenKitchenActivity also triggers clearing of the certification data; any other name gets
     * the generic message.
     */
    public static void showExitConfirmDialog(Context context, String activityName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if("CertificationActivity".equals(activityName)){
            builder.setMessage("资料没有全部提交，可能会导致认证失败，是否退出？");
        }else if("OpenKitchenActivity".equals(activityName)){
            builder.setMessage("资料未保存,是否退出？");
        }else{
            builder.setMessage("资料未保存，确认退出吗？");
        }
        builder.setTitle("提示");
        builder.setPositiveButton("确认",  new ExitConfirmListener(activityName,context));
        builder.setNegativeButton("取消",  new DialogDismissClickListener());
        builder.create().show();
    }

    /**
     * The cancel and close buttons only dismiss; the OK button checks the password and submits the
     * withdrawal.
     */
    public void showWithdrawDialog() {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.frgment_withdraw, null);// 得到加载view
        ImageButton closeBtn = (ImageButton)v.findViewById(R.id.btn_close);
        Button cancelBtn = (Button) v.findViewById(R.id.cancel);// 取消键
        Button okBtn = (Button) v.findViewById(R.id.login);// 确认按钮
        EditText pwdTextView = (EditText)v.findViewById(R.id.withdraw_pwd);
        cancelBtn.setOnClickListener(new DismissWithdrawListener(this, dialog));
        closeBtn.setOnClickListener(new DismissCloseListener(this, dialog));
        okBtn.setOnClickListener(new WithdrawSubmitListener(this, pwdTextView,dialog));
        dialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        dialog.setCancelable(true);
        // Unlike the login prompt, this dialog ignores touches outside it, but the back key still
        // closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
