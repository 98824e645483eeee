package com.talviren.kitchen.mine;

import android.content.Context;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.resp.UserInfoResponse;
import com.talviren.kitchen.util.ToastUtil;

/**
 * Copies the new rice and grain balances into the activity's user and the stored user, saves the
 * stored one and refreshes the text.
 */
class ExchangeCallback extends BaseApiCallback<UserInfoResponse> {

	final ExchangeDialogClickListener outer;

	ExchangeCallback(ExchangeDialogClickListener outer, Context context,
			Class responseClass) {
		super(context, responseClass);
		this.outer = outer;
	}

	@Override
	public void onSuccess(Object content, UserInfoResponse resp) {
		// If the response holds no user, nothing changes and no toast is shown.
		if (resp.getUserDto() != null) {
			UserDto user = resp.getUserDto();
			// Missing balances are stored as 0.
			this.outer.activity.user.setRice(user.getRice()==null?0:user.getRice());
			this.outer.activity.user.setGrain(user.getGrain()==null?0:user.getGrain());
			// The balances go into the stored user, because the server copy carries no password.
			UserDto stored = this.outer.activity.presenter.getCurrentUser();
			stored.setRice(this.outer.activity.user.getRice());
			stored.setGrain(this.outer.activity.user.getGrain());
			this.outer.activity.presenter.saveUser(stored);
			this.outer.activity.updateRiceText();
			ToastUtil.showSuccess(this.outer.activity.getApplicationContext(), "兑换成功");
		}
	}

	@Override
	public void onFailure(Object content, UserInfoResponse resp) {
		ToastUtil.showError(this.outer.activity.getApplicationContext(),resp.getReMsg());
	}
}
