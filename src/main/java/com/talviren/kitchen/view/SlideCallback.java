package com.talviren.kitchen.view;

/**
 * Receives start, pause, resume and stop notifications. Resume arrives through onResume2.
 */
public interface SlideCallback {
	/** 开始 */
	void onStart();

	/** 暂停 */
	void onPause();

	/** 恢复 */
	void onResume2();

	/** 停止 */
	void onStop();
}
