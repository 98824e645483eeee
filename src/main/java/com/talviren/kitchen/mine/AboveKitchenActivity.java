/*
 * Shows the app's version name and offers an update check, an introduction page and a phone dial.
 * checkVersion sends the update request to ApiClient with VersionInfoCallback. showUpdateDialog
 * wires its confirm button to VersionUpdateClickListener with the VersionDto. startDownload queues
 * the APK with DownloadManager and saves the download id in shared preferences. While the activity
 * is resumed, a content observer on the downloads provider is registered. refreshDownloadStatus
 * sends the download's progress to DownloadProgressHandler. onCreate builds prefs, the handler and
 * the query helper before initVersionText, because that method uses all three.
 */
package com.talviren.kitchen.mine;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.VersionDto;
import com.talviren.kitchen.ui.DateUtils;
import com.talviren.kitchen.ui.DownloadStatusHelper;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.web.WikiActivity;

import java.io.File;

public class AboveKitchenActivity extends BaseActivity {
    /**
     * Built once when the class loads from the yyyy-MM-dd date, so every download in the same
     * process reuses that one name even after midnight.
     */
    public static final String apkFileName =
            "Kitchen" + DateUtils.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd") + ".apk";
    private AboveKitchenContentObserver downloadObserver;
    private DownloadManager downloadManager;
    private SharedPreferences prefs;
    /**
     * Stays 0 until a saved id is read or a download is queued. It is the id passed to
     * getProgress.
     */
    private long downloadId = 0;
    private DownloadStatusHelper downloadQuery;
    DownloadProgressHandler updateHandler;
    @Bind(R.id.activity_about_title_version)
    TextView mVersion;

    private void initVersionText() {
        this.mVersion.setText(getString(R.string.above_kitchen_version, new Object[]{getAppVersionName()}));
        // This first refresh runs while downloadId is still 0. The saved id is loaded on the next
        // line, and onResume refreshes again with it.
        refreshDownloadStatus();
        // Restoring the saved id lets a download queued in an earlier session still be tracked
        // here.
        this.downloadId = getLong("downloadId", 0);
    }

    @OnClick({R.id.activity_about_title_back})
    void backButton() {
        goBack();
    }

    @OnClick({R.id.above_kitchen_layout_version})
    void checkVersion() {
        ApiClient.getInstance().checkUpdate(new VersionInfoCallback(this));
    }

    @OnClick({R.id.activity_about_title_introduce})
    void introduceKc() {
        startActivity(new Intent(this, WikiActivity.class).setAction("AboveKitchenActivity"));
        overridePendingTransition(R.anim.masterpiece_slidein, R.anim.masterpiece_slideout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_above_kitchen);
        ButterKnife.bind(this);
        // Mode 0 is MODE_PRIVATE. The same file holds the saved download id.
        this.prefs = getSharedPreferences("com.talviren.kitchen.EXTRA_SHARE_PREFERENCES", 0);
        this.updateHandler = new DownloadProgressHandler(this);
        // "download" is the DOWNLOAD_SERVICE name.
        this.downloadManager = (DownloadManager) getSystemService("download");
        this.downloadQuery = new DownloadStatusHelper(this.downloadManager);
        initVersionText();
        // The observer is only registered in onResume, which runs after onCreate, so it exists by
        // then.
        this.downloadObserver = new AboveKitchenContentObserver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so progress updates only arrive while the
        // screen is in front.
        getContentResolver().unregisterContentObserver(this.downloadObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Watch the downloads provider so the progress is refreshed while visible.
        getContentResolver().registerContentObserver(DownloadStatusHelper.DOWNLOADS_URI, true, this.downloadObserver);
        // Catches up on progress made while the activity was paused.
        refreshDownloadStatus();
    }

    @OnClick({R.id.activity_my_service_tel})
    void serviceTel() {
        dialPhone("400000000000");
    }

    /**
     * Parses the server's versionNo as a decimal int and compares it with the installed
     * versionCode. For example, "12" against 11 gives true, while "11" or "10" give false. A null
     * dto, a null or non-numeric versionNo, or a failed package lookup all return false, because
     * the exception is caught.
     */
    boolean isNewVersion(VersionDto versionDto) {
        boolean currentVersion = false;
        if (!(versionDto == null || versionDto.getVersionNo() == null)) {
            PackageManager pm = getPackageManager();
            try {
                PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
                if (Integer.valueOf(versionDto.getVersionNo()).intValue() > info.versionCode) {
                    currentVersion = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return currentVersion;
    }

    void showMessage(String message) {
        ToastUtil.showSuccess(getApplicationContext(), message);
    }

    /**
     * Returns an empty string when the package lookup fails, so the version text still shows its
     * template.
     */
    private String getAppVersionName() {
        PackageManager pm = getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info != null ? info.versionName : "";
    }

    void showToast(String msg) {
        ToastUtil.showError(getApplicationContext(), msg);
    }

    /**
     * A null dto shows nothing. A null description is shown as empty text.
     */
    void showUpdateDialog(VersionDto versionDto) {
        if (versionDto != null) {
            Dialog dialog = new Dialog(this, R.style.DialogStyle);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.view_version_update, null);
            ((TextView) dialogView.findViewById(R.id.version_message)).setText(versionDto.getVersionDesc() == null ? "" : versionDto.getVersionDesc());
            TextView cancelTv = (TextView) dialogView.findViewById(R.id.version_update_cancel);
            TextView confirmTv = (TextView) dialogView.findViewById(R.id.version_update_confirm);
            cancelTv.setOnClickListener(new DismissDialogClickListener(this, dialog));
            confirmTv.setOnClickListener(new VersionUpdateClickListener(this,dialog, versionDto));
            // -1 by -1 is MATCH_PARENT in both directions.
            dialog.setContentView(dialogView, new LinearLayout.LayoutParams(-1, -1));
            dialog.setCancelable(true);
            // Back still closes the dialog, but a touch outside it does not.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The activity starts only if
     * some app resolves the intent; otherwise nothing happens.
     */
    private void dialPhone(String phone) {
        Intent dialIntent = new Intent("android.intent.action.DIAL");
        Uri data = Uri.parse("tel:" + phone);
        dialIntent.setData(data);
        Log.d("AboveKitchenActivity", "intent.resolveActivity(getPackageManager())=" + dialIntent.resolveActivity(getPackageManager()));
        if (dialIntent.resolveActivity(getPackageManager()) != null) {
            Log.d("AboveKitchenActivity", "拨打电话");
            startActivity(dialIntent);
        }
    }

    public void refreshDownloadStatus() {
        // getProgress must return at least three values. The first two go into arg1 and arg2, and
        // the third is boxed into the message object, with what 0.
        int[] groupInfo = this.downloadQuery.getProgress(this.downloadId);
        this.updateHandler.sendMessage(this.updateHandler.obtainMessage(0, groupInfo[0], groupInfo[1], Integer.valueOf(groupInfo[2])));
    }

    public void saveLong(String key, long val) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong(key, val);
        // commit writes synchronously, so the id is on disk before the download status is
        // refreshed.
        editor.commit();
    }

    public long getLong(String key, long defValue) {
        return this.prefs.getLong(key, defValue);
    }

    /**
     * Needs a non-null versionDto, since its URL is read without a check. It creates the public
     * Download folder if it is missing, queues the request, then saves and refreshes.
     */
    void startDownload(VersionDto versionDto) {
        File folder = Environment.getExternalStoragePublicDirectory("Download");
        Log.d("AboveKitchenActivity", "新版本地址:" + versionDto.getVersionUrl() + ",下载保存地址：folder=" + folder);
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdirs();
        }
        Uri resource = Uri.parse(versionDto.getVersionUrl());
        DownloadManager.Request request = new DownloadManager.Request(resource);
        request.setDestinationInExternalPublicDir("Download", apkFileName);
        request.setTitle("猎米" + versionDto.getVersionName());
        request.setDescription("kitchen desc");
        // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification stays after the download
        // finishes.
        request.setNotificationVisibility(1);
        request.setShowRunningNotification(true);
        request.setVisibleInDownloadsUi(false);
        // 3 is NETWORK_MOBILE (1) plus NETWORK_WIFI (2).
        request.setAllowedNetworkTypes(3);
        request.setMimeType("application/com.kitchen.download.file");
        this.downloadId = this.downloadManager.enqueue(request);
        // Saving the id lets initVersionText find this download when the screen is opened again.
        saveLong("downloadId", this.downloadId);
        refreshDownloadStatus();
    }
}
