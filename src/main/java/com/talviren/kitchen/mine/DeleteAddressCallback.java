/*
 * Applies a successful address deletion to ShoppingAddressActivity. It clears the checked ids,
 * updates the list, hides the edit layout, leaves edit mode, redraws the adapter and shows a
 * toast. A failure shows the server's message.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.util.ToastUtil;

class DeleteAddressCallback extends BaseApiCallback<BaseResponse> {
	final ShoppingAddressActivity activity;

	public DeleteAddressCallback(ShoppingAddressActivity activity) {
		super(activity, BaseResponse.class);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object content, BaseResponse resp) {
		activity.checkedIds.clear();
		// With everything selected, the list is emptied locally. Otherwise loadAddresses fetches
		// the rows that remain and the position selection is cleared.
		if (activity.allSelected) {
			activity.addresses.clear();
		} else {
			activity.loadAddresses();
			activity.checkedPositions.clear();
		}
		activity.mLayout.setVisibility(View.GONE);
		if (activity.addresses.size() <= 0) {
			activity.mEditorRlt.setVisibility(View.GONE);
		} else {
			activity.mEditorRlt.setVisibility(View.VISIBLE);
		}
		activity.editMode = false;
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
		ToastUtil.showSuccess(activity, "删除成功!");
	}

	@Override
	public void onFailure(Object content, BaseResponse resp) {
		ToastUtil.showError(activity, resp.getReMsg());
	}
}
