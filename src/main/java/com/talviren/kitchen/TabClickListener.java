package com.talviren.kitchen;

import android.view.View;

/**
 * 底部 tab 点击：切换到对应的 tab。
 * It replaces the tab's own click handler, so it selects the tab itself.
 */
class TabClickListener implements View.OnClickListener {
	final MainActivity activity;
	private final int index;

	TabClickListener(MainActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		activity.tabHost.setCurrentTab(index);
	}
}
