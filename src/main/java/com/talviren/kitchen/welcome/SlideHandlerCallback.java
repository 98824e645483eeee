/*
 * Advances WelcomeFirstActivity's slides on message 5. Each message moves to the next page and
 * reposts itself two seconds later, until the index passes the last page and the product page
 * opens.
 */
package com.talviren.kitchen.welcome;

import android.os.Handler;
import android.os.Message;

class SlideHandlerCallback implements Handler.Callback {
  final WelcomeFirstActivity activity;

  SlideHandlerCallback(WelcomeFirstActivity activity) {
    this.activity = activity;
  }

  @Override public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 5:
        activity.currentPage = activity.currentPage + 1;
        // With three pages, the first two messages show pages 1 and 2, and the third makes
        // currentPage 3 and ends the show.
        if (activity.currentPage >= activity.pageViews.size()) {
          activity.slideHandler.removeMessages(5);
          activity.openProductPage();
        } else {
          activity.mViewPager.setCurrentItem(activity.currentPage, true);
          // Removing pending messages before posting again keeps a single timer chain running.
          activity.slideHandler.removeMessages(5);
          activity.slideHandler.sendEmptyMessageDelayed(5, 2000);
        }
        break;

      default:
        break;
      }
    return false;
  }
}
