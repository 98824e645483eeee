/*
 * Hosts the app's four-tab main screen and reacts when the chat account is logged in elsewhere or
 * has been removed. onCreate and onNewIntent read the "conflict" and "account_removed" extras. For
 * either one they show a non-cancelable dialog, then wipe the stored user, chat data and merchant
 * data and log out of chat. Unless the action is "ProductToActivity", onCreate also logs the saved
 * user in again, and it always builds the tabs. Location work follows the lifecycle: onStart takes
 * the application's shared LocationHelper and registers a listener, onResume starts it, and onStop
 * unregisters and stops it.
 */
package com.talviren.kitchen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.hx.listener.MyConnectionListener;
import com.talviren.kitchen.location.LocationHelper;
import com.talviren.kitchen.login.LoginActivity;
import com.talviren.kitchen.main.fragment.EnterTheKitchenFragment;
import com.talviren.kitchen.main.fragment.HomeFragment;
import com.talviren.kitchen.main.fragment.MineFragment;
import com.talviren.kitchen.main.fragment.OrderFragment;
import com.talviren.kitchen.session.UserSession;
import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends FragmentActivity {
	public FragmentTabHost tabHost;

	private LayoutInflater inflater;

	private LocationHelper locationHelper;

	double latitude;

	double longitude;

	private String[] tabTitles;

	/**
	 * Parallel to tabIcons and to the titles read in initTabs: index i in each array describes the
	 * same tab, so adding a tab means extending all three.
	 */
	private Class<?>[] tabFragments = { HomeFragment.class,
			OrderFragment.class, EnterTheKitchenFragment.class,
			MineFragment.class };

	private int[] tabIcons = { R.drawable.selector_tabs_food,
			R.drawable.selector_tabs_order, R.drawable.selector_tabs_kitchen,
			R.drawable.selector_tabs_user };
	private int currentTab = -1;

	/**
	 * Set in initTabs and cleared in onDestroy only while it still points to this instance.
	 */
	public static Activity currentActivity;

	MerchantManager chatManager;

	/**
	 * 检查当前用户是否被删除
	 */
	private boolean accountRemoved = false;

	/**
	 * i must be a valid index into both tabIcons and tabTitles; the inflated indicator gets its
	 * icon and label from that same index.
	 */
	private View createTabView(int i) {
		final View tabView = inflater.inflate(R.layout.tab_item_discover, null);
		ImageView img = (ImageView) tabView.findViewById(R.id.tabImg);
		img.setImageResource(tabIcons[i]);
		TextView title = (TextView) tabView.findViewById(R.id.tabTitle);
		title.setText(tabTitles[i]);
		return tabView;
	}

	/**
	 * Sends the saved phone and password to the login API again, but only when the session reports
	 * a login and a user object exists; with no saved user nothing is sent. Only success has an
	 * effect: a local broadcast of LOGIN_REPORT_LOCATION_INTENT, so receivers registered for it
	 * act after the login is confirmed. Failure and finish are ignored.
	 */
	private void autoLogin() {
		class AutoLoginCallback extends HttpCallback {
			AutoLoginCallback() {
				super(MainActivity.this);
			}

			@Override
			public void onSuccess() {
				Intent loginRpLocIntent = new Intent(
						LocationHelper.LOGIN_REPORT_LOCATION_INTENT);
				LocalBroadcastManager.getInstance(MainActivity.this)
						.sendBroadcast(loginRpLocIntent);
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onFailure(int code, String msg) {
			}

		}

		UserSession session = UserSession.getInstance(this);

		if (session.isLoggedIn() && (session.getUser() != null)) {
			UserDto user = session.getUser();
			UserApi.getInstance().login(user.getPhone(), user.getLoginPwd(),
					new AutoLoginCallback());
		}
	}

	/**
	 * Registers the chat connection listener, which onDestroy removes again, and builds one tab
	 * per entry in tabFragments, tagged by its title. R.array.module_names must hold at least as
	 * many strings as there are fragments, or indexing tabTitles throws.
	 */
	private void initTabs() {
		connectionListener = new MyConnectionListener();
		EMChatManager.getInstance().addConnectionListener(connectionListener);

		tabTitles = getResources().getStringArray(R.array.module_names);

		currentActivity = this;
		inflater = LayoutInflater.from(this);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(),
				R.id.realtabcontent);
		tabHost.getTabWidget().setDividerDrawable(null);

		for (int i = 0, len = tabFragments.length; i < len; i++) {
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i])
					.setIndicator(createTabView(i));
			tabHost.addTab(tabSpec, tabFragments[i], null);

			// 设置背景色为白色
			tabHost.getTabWidget().getChildTabViewAt(i)
					.setOnClickListener(new TabClickListener(this, i));
			tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.WHITE);
		}
	}

	// user logged into another device
	public static boolean isConflict = false;
	/**
	 * conflictShown and removedShown are set as soon as a dialog is requested, so a repeated
	 * intent with the same extra neither shows the dialog nor repeats the cleanup.
	 */
	private boolean conflictShown;
	private boolean removedShown;
	private MyConnectionListener connectionListener = null;
	private BDLocationListener locationListener = new MainLocationListener(this);

	/**
	 * 显示用户在另一台设备登录dialog
	 */
	AlertDialog.Builder conflictDialogBuilder;

	/**
	 * Kept so onDestroy can dismiss the conflict dialog and not leak its window when the activity
	 * goes away.
	 */
	private AlertDialog conflictDialog;

	/**
	 * Marks the conflict as handled before checking isFinishing, so even a skipped dialog counts
	 * as shown. The builder is reused if it exists; its OK button finishes this activity and opens
	 * LoginActivity with isConflict=true. isConflict is set only after show() returns, so a
	 * failure while building or showing is logged and leaves the flag false.
	 */
	private void showConflictDialog() {
		conflictShown = true;
		String st = getResources().getString(R.string.Logoff_notification);
		if (!isFinishing()) {
			try {
				if (conflictDialogBuilder == null)
					conflictDialogBuilder = new AlertDialog.Builder(this);
				conflictDialogBuilder.setTitle(st);
				conflictDialogBuilder.setMessage(R.string.connect_conflict);
				conflictDialogBuilder.setPositiveButton(R.string.ok,
						new OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								conflictDialogBuilder = null;
								finish();
								Intent intent = new Intent(MainActivity.this,
										LoginActivity.class);
								intent.putExtra("isConflict", true);
								startActivity(intent);
							}
						});
				conflictDialogBuilder.setCancelable(false);
				AlertDialog dialog = conflictDialog = conflictDialogBuilder.create();
				dialog.show();
				isConflict = true;
			} catch (Exception e) {
				EMLog.e("MainActivity", "---------color conflictBuilder error"
						+ e.getMessage());
			}

		}
	}

	/**
	 * 帐号被移除的dialog
	 */
	AlertDialog.Builder removedDialogBuilder;

	/**
	 * Follows the conflict dialog's steps, but its OK button repeats the session, chat and
	 * merchant cleanup and the chat logout instead of opening the login screen. accountRemoved
	 * becomes true only after the dialog shows, and from then on onResume no longer notifies the
	 * chat manager.
	 */
	private void showAccountRemovedDialog() {
		removedShown = true;
		String st5 = getResources().getString(R.string.Remove_the_notification);
		if (!MainActivity.this.isFinishing()) {
			try {
				if (removedDialogBuilder == null)
					removedDialogBuilder = new AlertDialog.Builder(
							MainActivity.this);
				removedDialogBuilder.setTitle(st5);
				removedDialogBuilder.setMessage(R.string.em_user_remove);
				removedDialogBuilder.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								removedDialogBuilder = null;
								finish();
								ChatCleaner cleaner = new ChatCleaner(
										getApplicationContext());
								UserSession session = UserSession
										.getInstance(getApplicationContext());
								session.clearUser();
								cleaner.clean();
								chatManager.clear();
								EMChatManager.getInstance().logout();
							}
						});
				removedDialogBuilder.setCancelable(false);
				removedDialogBuilder.create().show();
				accountRemoved = true;
			} catch (Exception e) {
				EMLog.e("MainActivity", "---------color userRemovedBuilder error"
						+ e.getMessage());
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 45 is acted on, whatever the requestCode; every other result leaves the
		// current tab alone.
		if (resultCode == 45 && tabHost != null) {
			// 切换至第一个tab
			tabHost.setCurrentTab(0);
		}
	}

	@Override
	public void onBackPressed() {
		// finish() after the default back handling makes sure the activity closes, and the
		// transition call right after it replaces the exit animation with the center fades.
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Created before the conflict and removal branches below, because both call
		// chatManager.clear().
		chatManager = new MerchantManager(this);

		// 友盟在线参数设置更新
		MobclickAgent.updateOnlineConfig(this);

		/**
		 * ui来源：环信账号在另一设备被登陆提醒
		 */
		if (getIntent().getBooleanExtra("conflict", false) && !conflictShown) {
			// 先显示dialog并清空登录信息
			showConflictDialog();
			// The cleanup runs right after the dialog is requested, so stored data is gone whether
			// or not the user taps OK.
			ChatCleaner cleaner = new ChatCleaner(getApplicationContext());
			UserSession session = UserSession
					.getInstance(getApplicationContext());
			session.clearUser();
			cleaner.clean();
			chatManager.clear();
			EMChatManager.getInstance().logout();
		}
		/**
		 * ui来源：环信账号被删除提醒
		 */
		else if (getIntent().getBooleanExtra("account_removed", false)
				&& !removedShown) {
			// 先显示dialog并清空登录信息
			showAccountRemovedDialog();
			ChatCleaner cleaner = new ChatCleaner(getApplicationContext());
			UserSession session = UserSession
					.getInstance(getApplicationContext());
			session.clearUser();
			cleaner.clean();
			chatManager.clear();
			EMChatManager.getInstance().logout();
		}

		// Auto-login is skipped only for the "ProductToActivity" action, whichever extras arrived.
		if (!"ProductToActivity".equals(getIntent().getAction())) {
			autoLogin();
		}
		// Also registers the chat connection listener and sets currentActivity, after any dialog
		// above has been requested.
		initTabs();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// locationHelper is shared from the application, so it is not released here.
		if (currentActivity == this) {
			currentActivity = null;
		}
		// The conflict dialog is dismissed only while its builder is still set; the OK handler
		// nulls the builder, and by then the button click has already closed the dialog.
		if (conflictDialogBuilder != null) {
			if (conflictDialog != null) {
				conflictDialog.dismiss();
			}
			conflictDialogBuilder = null;
		}
		// Pairs with addConnectionListener in initTabs, so the chat SDK stops calling a listener
		// created for a destroyed activity.
		if (connectionListener != null) {
			EMChatManager.getInstance().removeConnectionListener(
					connectionListener);
		}
		((MyApplication) getApplication()).removeActivity(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the new intent, so the checks below, the same as in
		// onCreate, see the fresh "conflict" or "account_removed" extras.
		setIntent(intent);
		if (getIntent().getBooleanExtra("conflict", false) && !conflictShown) {
			showConflictDialog();
			ChatCleaner cleaner = new ChatCleaner(getApplicationContext());
			UserSession session = UserSession
					.getInstance(getApplicationContext());
			session.clearUser();
			cleaner.clean();
			chatManager.clear();
			EMChatManager.getInstance().logout();
		} else if (getIntent().getBooleanExtra("account_removed", false)
				&& !removedShown) {
			showAccountRemovedDialog();
			ChatCleaner cleaner = new ChatCleaner(getApplicationContext());
			UserSession session = UserSession
					.getInstance(getApplicationContext());
			session.clearUser();
			cleaner.clean();
			chatManager.clear();
			EMChatManager.getInstance().logout();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// locationHelper is assigned in onStart, which always runs before onResume, so it is
		// non-null here.
		locationHelper.start();
		// After a conflict or a removal the chat manager is no longer told that the activity
		// resumed.
		if (!isConflict && !accountRemoved) {
			EMChatManager.getInstance().activityResumed();
		}
		((MyApplication) getApplication()).addActivity(this);
		Log.d("MainActivity", "mainactivity onresume");
		// While a conflict is pending, each resume returns to the first tab (HomeFragment); the
		// addActivity call above lets MyApplication.exitLogin finish this activity.
		if (isConflict) {
			tabHost.setCurrentTab(0);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		// Both flags are written under "isConflict" and "account_removed"; isConflict is static,
		// so the saved value is the process-wide one.
		bundle.putBoolean("isConflict", isConflict);
		bundle.putBoolean("account_removed", accountRemoved);
		super.onSaveInstanceState(bundle);
	}

	@Override
	protected void onStart() {
		super.onStart();
		locationHelper = ((MyApplication) getApplication()).locationHelper;
		locationHelper.registerListener(locationListener);
		// A missing "from" extra defaults to 0 and installs the default location option; 1
		// re-applies the helper's current option; any other value leaves the option unchanged.
		int from = getIntent().getIntExtra("from", 0);

		
		if (from == 0) {
			locationHelper.setOption(locationHelper.getDefaultOption());
		} else if (from == 1) {
			locationHelper.setOption(locationHelper.getOption());
		}
	}

	@Override
	protected void onStop() {
		// The listener is removed before stopping, so this instance gets no location callbacks
		// after onStop; onStart registers it again.
		locationHelper.unregisterListener(locationListener);
		locationHelper.stop();
		super.onStop();
	}

}
