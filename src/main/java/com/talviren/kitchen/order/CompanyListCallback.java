/*
 * Handles the API reply that lists companies for an order on OrderDetailActivity, opening the
 * logistics dialog for that order on success and showing the server message on failure.
 */
package com.talviren.kitchen.order;

import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.CompanyListResponse;
import com.talviren.kitchen.util.ToastUtil;

class CompanyListCallback extends
		BaseApiCallback<CompanyListResponse> {
	final OrderDetailActivity activity;
	final OrderDto order;

	public CompanyListCallback(OrderDetailActivity activity, OrderDto order) {
		super(activity, CompanyListResponse.class);
		this.activity = activity;
		this.order = order;
	}

	@Override
	public void onSuccess(Object reqBean, CompanyListResponse resp) {
		// The dialog opens only for a non-null, non-empty list; an empty list does nothing and
		// shows no message.
		if (resp.getCompanyList() != null && resp.getCompanyList().size() > 0)
			activity.showLogisticsDialog(resp.getCompanyList(), order);
	}

	@Override
	public void onFailure(Object reqBean, CompanyListResponse resp) {
		// Server-declared failures show the reply's message as an error toast through the
		// application context.
		ToastUtil.showError(activity.getApplicationContext(), resp.getReMsg());
	}
}
