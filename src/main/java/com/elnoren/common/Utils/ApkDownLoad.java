/*
 * Starts a system download of an update APK and opens the package installer when it has finished.
 * execute queues the request, saves the download id through SharedPrefHelper and registers a
 * receiver for completion broadcasts. The receiver acts only on the saved id: it unregisters
 * itself, clears the id and opens the downloaded file. Because the id lives in preferences, only
 * the newest execute call leads to an install.
 */
package com.elnoren.common.Utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.elnoren.common.widget.SharedPrefHelper;

/**
 * Downloads an update APK through the system DownloadManager and opens the installer when it
 * has finished. The download id is kept with SharedPrefHelper's apk-id methods.
 */
public class ApkDownLoad {
    private static final String APK_MIME = "application/vnd.android.package-archive";
    private final Context mContext;
    private final String mUrl;
    private final String mTitle;
    private final String mDescription;

    public ApkDownLoad(Context context, String url, String title, String description) {
        // The application context is kept because the receiver stays registered on it after the
        // calling screen may be gone.
        mContext = context.getApplicationContext();
        mUrl = url;
        mTitle = title;
        mDescription = description;
    }

    /**
     * Queues the download, stores its id and waits for the completion broadcast.
     */
    public void execute() {
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mUrl));
        request.setTitle(mTitle);
        request.setDescription(mDescription);
        request.setMimeType(APK_MIME);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file goes to the app's own external files directory, named after the title, for
        // example "Update" becomes Update.apk; that folder needs no storage permission from API 19
        // on.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, mTitle + ".apk");
        final SharedPrefHelper helper = new SharedPrefHelper(mContext);
        // Saved before the receiver exists; a later execute overwrites it, so an earlier download
        // no longer matches.
        helper.setApkId(manager.enqueue(request));

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the extra gives -1, which never equals a queued id.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Other apps' downloads and older ones of this app are ignored.
                if (id != helper.getApkId()) return;
                // Unregistered only after its own download, so unrelated broadcasts leave it
                // listening.
                context.unregisterReceiver(this);
                // The id is cleared before the install starts, so a repeated broadcast for it is
                // ignored.
                helper.removeApkId();
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri apk = dm.getUriForDownloadedFile(id);
                if (apk == null) return; // the download failed
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, APK_MIME);
                // NEW_TASK is needed because the start comes from a receiver context, and the read
                // grant lets the installer open the content Uri.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From Android 13 a runtime receiver must declare whether it is exported; it is exported
        // because the completion broadcast comes from the system's download service, not from this
        // app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, filter);
        }
    }
}
