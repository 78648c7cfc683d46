package com.elnoren.support.utils;

import android.net.NetworkInfo;

/**
 * Network change callback; netWorkState is one of the three constants below, and ssid is only
 * meaningful when CONNECTED.
 */
public interface WifiStateListener {

    /**
     * 网络状态改变，没有连接网络
     */
    int DISCONNECT = 0;
    /**
     * 网络状态改变，正在连接网络
     */
    int CONNECTING = 1;
    /**
     * 网络状态改变，已经建立网络连接
     */
    int CONNECTED = 2;

    /**
     *
     * @param state the state of {@link android.net.NetworkInfo}
     * @param netWorkState one of {@link #DISCONNECT}, {@link #CONNECTING}, {@link #CONNECTED}
     * @param ssid the ssid if connected
     */
    void onNetWorkState(NetworkInfo.State state, int netWorkState, String ssid);
}
