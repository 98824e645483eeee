/*
 * Lets a merchant set the shop's login account, either a mobile number or an email address.
 * onCreate sets the layout and then calls loadMerchantInfo to bind the views, so binding must
 * follow setContentView. loadMerchantInfo also caches the stored merchant in a field, and
 * submitShopName later reads that field for the merchant's id. If an account is already stored,
 * the phone field shows it as a hint and both the input and the confirm button are disabled.
 * confirmButton validates the trimmed input and then opens a confirmation dialog whose listeners
 * receive the dialog and the number.
 */
package com.talviren.kitchen.enter.setshop;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;

import java.util.regex.Pattern;

public class SetShopAccountActivity extends BaseActivity {
    MerchantManager store;
    private MerchantDto merchant;
    @Bind(R.id.confirm_button)
    Button mConfirmBtn;
    @Bind(R.id.name_tv)
    TextView mName;
    @Bind(R.id.phone)
    EditText mPhone;
    private final String tag = "SetShopAccountActivity";

    public SetShopAccountActivity() {
        // 构造函数
    }

    private void loadMerchantInfo() {
        ButterKnife.bind(this);

        this.store = new MerchantManager(this);
        this.merchant = this.store.getMerchant();
        Log.d(this.tag, "数据库查找到的merchantDto=" + this.merchant);
        // Both checks guard against a null merchant. An existing account is shown as a hint, not
        // as text, so the locked state is signalled by the disabled controls and the
        // button_disabled background.
        if (this.merchant != null && this.merchant.getAccount() != null) {
            this.mPhone.setHint(this.merchant.getAccount());
            this.mPhone.setEnabled(false);
            this.mConfirmBtn.setEnabled(false);
            this.mConfirmBtn.setBackgroundResource(R.color.button_disabled);
        }
        if (this.merchant != null && this.merchant.getUserName() != null) {
            this.mName.setText(this.merchant.getUserName());
        }
    }

    /**
     * Shows an error-styled toast for a string resource id.
     */
    void showToast(int messageId) {
        ToastUtil.showError(getApplicationContext(), messageId);
    }

    /**
     * Returns true only for a non-empty string that matches one of four alternatives: three
     * 11-digit number patterns starting with 1, or an email-like pattern. For example,
     * "13812345678" matches through 1, 3[5-9], one digit, then seven digits. "12345" shows the
     * format-error toast and returns false.
     */
    private boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.account_empty);
            return false;
        // 三大运营商手机号段或邮箱
        } else if (Pattern.compile(new StringBuilder(String.valueOf("^1(34[0-8]|(3[5-9]|5[017-9]|8[278])\\d|705)\\d{7}$"))
                .append("|").append("^1((3[0-2]|5[256]|8[56])\\d|709)\\d{7}$").append("|")
                .append("^1((33|53|8[09])\\d|349|700)\\d{7}$").append("|")
                .append("^[a-z0-9]+([._\\-]*[a-z0-9])*@([a-z0-9]+[-a-z0-9]*[a-z0-9]+.){1,63}[a-z0-9]+$").toString())
                .matcher(phone).matches()) {
            return true;
        } else {
            showToast(R.string.account_format_error);
            return false;
        }
    }

    /**
     * Despite its name, this shows the success-styled toast.
     */
    private void showLongToast(int messageId) {
        ToastUtil.showSuccess(getApplicationContext(), messageId);
    }

    /**
     * Sends only the account value to updateStoreSettings and leaves every other setting null.
     * Nothing is sent, and no message is shown, when the session is logged out or no merchant was
     * loaded.
     */
    void submitShopName(String phone) {
        UserSession session = UserSession.getInstance(this);
        Log.d(this.tag, "商家详情：merchantdto=" + this.merchant);
        if (session.isLoggedIn() && this.merchant != null) {
            Log.d(this.tag, "店铺设置");
            ApiClient.getInstance().updateStoreSettings(this.merchant.getId().intValue(), null, null, null, null, null, null, null, null, phone, null, null, null, null, new AccountShopCallback(this));
        }
    }

    final void showMessage(String message) {
        ToastUtil.showError(getApplicationContext(), message);
    }

    @OnClick({R.id.back_iv})
    void backButton() {
        goBack();
    }

    @OnClick({R.id.confirm_button})
    void confirmButton() {
        hideKeyboard(this);
        final String phoneNumber = this.mPhone.getText().toString().trim();
        if (isValidPhone(phoneNumber)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_set_shop_account_view, null);
            TextView tvDismiss = (TextView) view.findViewById(R.id.dismiss_dialog);
            TextView tvConfirm = (TextView) view.findViewById(R.id.confirm_phone);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            // The two listeners are attached after show. Both are given the dialog, and the
            // confirm listener also gets the validated number.
            dialog.show();
            tvDismiss.setOnClickListener(new AccountDismissListener(this, dialog));
            tvConfirm.setOnClickListener(new AccountConfirmListener(this, dialog, phoneNumber));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_shop_account);
        loadMerchantInfo();
    }
}
