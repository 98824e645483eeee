/*
 * Shows the merchant's withdrawable balance and starts a withdrawal for a typed amount. initViews
 * loads the merchant from the local database once and keeps it. withdrawalButton checks the typed
 * amount against that stored balance before opening the withdrawal dialog with the amount and
 * merchant id.
 */
package com.talviren.kitchen.enter.setshop;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.ui.DialogHelper;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.util.ToastUtil;

/**
 * 功能：设置店铺模块
 */
public class SetShopDrawalActivity extends BaseActivity {

	@Bind(R.id.money_tv)
	TextView mMoneyTv;
	@Bind(R.id.money_et)
	EditText mMoney;
	private DialogHelper withdrawTask;
	private MerchantDto merchant;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_shop_drawal_layout);
		initViews();
	}

	private void initViews() {
		ButterKnife.bind(this);
		MerchantManager merchantManager = new MerchantManager(this);
		merchant = merchantManager.getMerchant();
		// A zero or negative balance is shown as 0. With no merchant, the label keeps its layout
		// text.
		if (merchant != null) {
			//设置提现总金额
			mMoneyTv.setText(getString(R.string.set_shop_drawal_money, (merchant.getBalance() <= 0 ? 0 : merchant.getBalance())));
		}
	}

	/**
	 * 返回
	 */
	@OnClick(R.id.back_iv)
	void backButton() {
		goBack();
	}

	/**
	 * 提现
	 */
	@OnClick(R.id.withdrawal_button)
	void withdrawalButton() {
		double amount;
		/**
		 * 输入的提现金额
		 */
		try {
			// Empty or non-numeric input such as 12a throws here and is treated as 0, which leads
			// to the zero-amount error.
			amount = Double.valueOf(mMoney.getText().toString().trim());
		} catch (Exception e) {
			e.printStackTrace();
			amount = 0;
		}
		// The balance check runs first, so with a balance of 50 an input of 80 shows the too-large
		// error. With no merchant loaded, a positive amount matches no branch and nothing happens.
		if (merchant != null && amount > merchant.getBalance()) {
			ToastUtil.showError(this, "提现金额大于余额");
		} else if (amount <= 0) {
			ToastUtil.showError(this, "提现金额不能为0");
		} else if (merchant != null) {
			// The dialog gets the parsed amount and merchant id; the helper is kept in
			// withdrawTask, and a new one replaces it on each valid press.
			withdrawTask = new DialogHelper(this, amount, merchant.getId());
			withdrawTask.showWithdrawDialog();
		}

	}

}
