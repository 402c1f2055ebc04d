/*
 * The constructor fills the texts, hides cancel for a forced update and sets up the popup; 立即更新
 * calls download. download enqueues the file with the system DownloadManager and registers a
 * one-off receiver for download-complete broadcasts on the application context. downloadId ties
 * the two together: it marks a download as running and lets the receiver ignore other downloads.
 * On the matching completion the receiver unregisters itself, resets downloadId and opens the
 * package installer on the downloaded file's URI.
 */
package com.melladex.ydlife.ui.popWindow;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.core.control.ToastUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.utils.Urls;

/**
 * Offers a new app version: shows the version and what changed. 立即更新 downloads the APK
 * (appfilename, a full URL or a file on the app's host) and opens the installer when the download
 * is done. A forced update (forceupgrade "1") has no cancel button and can't be dismissed.
 */
public class AppUpdatePopupWindow extends PopupWindow {

    private Context mContext;
    private String appfilename;
    /**
     * -1 means no download running; set from enqueue and set back to -1 by the receiver when that
     * download completes.
     */
    private long downloadId = -1;

    public AppUpdatePopupWindow(Context context, String appversion, String upcontent, String appfilename, String forceupgrade) {
        super(context);
        this.mContext = context;
        this.appfilename = appfilename;
        View view = LayoutInflater.from(context).inflate(R.layout.popwin_app_update, null);
        TextView tvVersion = (TextView) view.findViewById(R.id.tv_update_version);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_update_content);
        Button btnCancel = (Button) view.findViewById(R.id.btn_update_cancel);
        Button btnSure = (Button) view.findViewById(R.id.btn_update_sure);
        // A null version or null notes show as empty text rather than "null".
        tvVersion.setText("发现新版本 " + (appversion != null ? appversion : ""));
        tvContent.setText(upcontent != null ? upcontent : "");

        // Only the exact string "1" forces the update; null or any other value leaves it optional.
        boolean isForce = "1".equals(forceupgrade);
        if (isForce) {
            btnCancel.setVisibility(View.GONE);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.popwin_anim_style);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A forced update keeps the window: no outside tap, and the back key goes to the screen.
        setFocusable(!isForce);
        setOutsideTouchable(!isForce);
    }

    private void download() {
        // A second tap while a download runs only shows a toast, so the APK is not queued twice.
        if (downloadId != -1) {
            ToastUtil.show("正在下载");
            return;
        }
        String url = appfilename != null && appfilename.startsWith("http")
                ? appfilename : "http://" + Urls.HOST + "/" + appfilename;
        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(mContext.getString(R.string.app_name));
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saved under the app's external files Downloads folder with a fixed file name.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, "ydlife.apk");
        // enqueue returns at once with the ID the receiver below compares against.
        downloadId = dm.enqueue(request);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Completions of other downloads are ignored and leave the receiver registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistered on the first matching completion, so each receiver handles exactly
                // one download.
                context.unregisterReceiver(this);
                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // Null when the download did not succeed; handled below.
                Uri apk = manager.getUriForDownloadedFile(downloadId);
                // Reset before the result is checked, so after a failure another tap starts a new
                // download.
                downloadId = -1;
                if (apk == null) {
                    ToastUtil.show("下载失败");
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, "application/vnd.android.package-archive");
                // NEW_TASK because the start comes from a receiver's context rather than an
                // activity; the read grant lets the installer open the content URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= 33) {
            // The download service is another app, so its broadcast needs an exported receiver.
            mContext.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.getApplicationContext().registerReceiver(receiver, filter);
        }
        // Shown right after enqueue, before any bytes arrive.
        ToastUtil.show("开始下载新版本");
    }
}
