/*
 * Keeps the daily activity's restStatus in step with its rest switch whenever the switch reports a
 * change.
 */
package com.talviren.kitchen.enter.setshop;

import android.util.Log;

import com.talviren.kitchen.types.YesNo;
import com.talviren.kitchen.view.CheckedChangeListener;

class DailySwitchListener implements CheckedChangeListener {
  final SetShopDailyActivity target;

  DailySwitchListener(SetShopDailyActivity target) {
    this.target = target;
  }

  /**
   * The ison argument is only logged; the branch reads mSwitch.isOn() directly, re-applies that
   * state and stores the YES or NO code.
   */
  @Override public void onCheckedChanged(boolean ison) {
    Log.d("SetShopDailyActivity", "歇业：ison="+ison+",mSwitch.isOn()="+target.mSwitch.isOn());
    if (target.mSwitch.isOn()) {
      target.mSwitch.setOn(true, true);
      target.restStatus = YesNo.YES.getCode();
    } else {
      target.mSwitch.setOn(false, true);
      target.restStatus = YesNo.NO.getCode();
    }
  }
}
