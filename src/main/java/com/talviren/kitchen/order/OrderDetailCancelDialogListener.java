/*
 * Runs when the cancel-order dialog button is pressed. A logged-in session sends cancelOrder with
 * the order id, a type flag and an id chosen by activity.action: type 1 with the stored merchant's
 * id for "enterprise", and type 0 with the session user's id otherwise. Without a login it shows
 * the login dialog instead. The callback gets a null source, so its success toast is always the
 * cancelled one.
 */
package com.talviren.kitchen.order;

import android.content.DialogInterface;
import android.util.Log;

import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.ui.DialogHelper;

class OrderDetailCancelDialogListener implements DialogInterface.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailCancelDialogListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        boolean isLogin = false;
        int type = 0;
        int loginId = 0;
        UserSession session = UserSession.getInstance(activity);
        isLogin = session.isLoggedIn();
        if (isLogin) {
            if ("enterprise".equals(activity.action)) {
                type = 1;
                // In the enterprise case a stored merchant must exist, because its id is read
                // without a check.
                MerchantManager mgr = new MerchantManager(activity.getApplicationContext());
                MerchantDto merchant = mgr.getMerchant();
                loginId = merchant.getId();
            } else {
                type = 0;
                UserDto user = session.getUser();
                loginId = user.getId();
            }
            ShopApi.getInstance().cancelOrder(activity.order.getId(), loginId, type, new OrderDetailCancelCallback(activity, null));
            Log.d("OrderDetailActivity", "取消订单状态，商家为1，个人为0，type=" + type + ",orderid=" + activity.order.getId() + ",userid or merchantId=" + loginId);
        } else {
            DialogHelper.showLoginDialog(activity);
        }
    }
}
