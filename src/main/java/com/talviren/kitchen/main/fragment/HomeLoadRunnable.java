/*
 * Reads HomeFragment's unread count and hands it to updateUnreadLabel on whichever thread runs
 * this task.
 */
package com.talviren.kitchen.main.fragment;

class HomeLoadRunnable implements Runnable {

    final HomeFragment fragment;

    HomeLoadRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateUnreadLabel(fragment.getUnreadCount());
    }
}
