/*
 * Forwards to the activity registry kept by MyApplication, reached through the wrapped activity's
 * application. It holds no state of its own, so every AppManager built by
 * BaseActivity.getAppManager works on the same registry.
 */
package com.talviren.kitchen.base;

import android.app.Activity;
import android.content.Intent;

import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.MyApplication;

/**
 * 页面管理：页面登记在 MyApplication 中（按类名，一类一个）。
 */
public class AppManager {

	private final Activity activity;

	public AppManager(Activity activity) {
		this.activity = activity;
	}

	private MyApplication app() {
		return (MyApplication) activity.getApplication();
	}

	/**
	 * 登记页面
	 */
	public void addActivity(Activity a) {
		app().addActivity(a);
	}

	/**
	 * 切换到指定页面：结束其它登记的页面，只留下这一类
	 */
	public void switchTo(Activity target) {
		// Only the target's class name is passed on, not the instance itself.
		app().finishActivitiesExcept(target.getClass().getCanonicalName());
	}

	/**
	 * 登录冲突后返回：冲突时主页已关闭，返回时重新打开主页
	 */
	public void onConflictBack(Activity from) {
		from.startActivity(new Intent(from, MainActivity.class));
	}
}
