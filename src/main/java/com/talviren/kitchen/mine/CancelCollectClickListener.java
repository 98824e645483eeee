/*
 * Row click handler created by MyCollectionActivity$CollectionAdapter. When a user is logged in,
 * it asks the server to cancel a collected goods item for that user, and CancelCollectCallback
 * handles the reply; otherwise it toasts a login prompt.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;

class CancelCollectClickListener implements View.OnClickListener {
    /**
     * Row position captured when the adapter built this listener; it is passed as the first
     * argument of cancelCollectGoods.
     */
    final int position;
    final MyCollectionActivity$CollectionAdapter adapter;

    public CancelCollectClickListener(MyCollectionActivity$CollectionAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View arg0) {
        UserSession session = UserSession.getInstance(adapter.activity.getApplicationContext());
        // Checked first so that getUser and its id are read only when a session user exists.
        if (session.isLoggedIn()) {
            UserDto user = session.getUser();
            ApiClient.getInstance().cancelCollectGoods(position, user.getId().intValue(), new CancelCollectCallback(adapter.activity));
        } else {
            ToastUtil.showError(adapter.activity.getApplicationContext(), R.string.toast_login_first);
        }
    }

}
