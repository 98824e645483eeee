/*
 * Handles a press of any dialog button this listener is attached to, ignoring which one. It asks
 * UserApi to run the exchange for the activity user's id, and an ExchangeCallback applies the
 * returned balances.
 */
package com.talviren.kitchen.mine;

import android.content.DialogInterface;

import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.resp.UserInfoResponse;

class ExchangeDialogClickListener implements DialogInterface.OnClickListener {
  final IntegralDescAvtivity activity;

  ExchangeDialogClickListener(final IntegralDescAvtivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    UserApi.getInstance().exchange(activity.user.getId(), new ExchangeCallback(this,activity, UserInfoResponse.class));
  }
}
