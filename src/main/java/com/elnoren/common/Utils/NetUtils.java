/*
 * Reads the active network from the connectivity service and returns whether it is Wi-Fi. As a
 * side effect, it shows a short toast on any connected network that is not Wi-Fi, so it must be
 * called from a thread that can show toasts.
 */
package com.elnoren.common.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Network state checks.
 */
public class NetUtils {
    /**
     * True when the active network is Wi-Fi. On any other connected network the user is told
     * that the live stream uses mobile data; with no network nothing is shown.
     */
    public static boolean isWifiConect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network counts as not connected, which returns false and
        // shows no toast.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean wifi = info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        if (info != null && info.isConnected() && !wifi) {
            Toast.makeText(context, "当前为非WiFi网络，观看直播将消耗流量", Toast.LENGTH_SHORT).show();
        }
        return wifi;
    }
}
