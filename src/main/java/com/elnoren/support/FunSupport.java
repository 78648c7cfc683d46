/*
 * Acts as a process-wide registry and dispatcher for cameras. The status, login, logout and config
 * requests call CameraSdk on the caller's thread, update the FunDevice's login state, then post
 * the outcome to the main looper. Status changes go to every OnFunDeviceListener, while login and
 * config outcomes go only to listeners that also implement OnFunDeviceOptListener. init must run
 * first, or getDeviceWifiManager returns null.
 */
package com.elnoren.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elnoren.support.models.FunDevStatus;
import com.elnoren.support.models.FunDevType;
import com.elnoren.support.models.FunDevice;
import com.elnoren.support.models.FunLoginType;
import com.lib.sdk.CameraSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's camera wrapper: keeps one FunDevice per serial number, asks the device SDK for status,
 * login and configs, and reports the answers to the registered listeners on the main thread.
 */
public class FunSupport {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static FunSupport sInstance;

    /**
     * Bound to the main looper, so every listener callback runs on the UI thread whatever thread
     * made the request.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Devices are only ever added, never removed, so ids and references stay valid.
     */
    private final List<FunDevice> mDevices = new ArrayList<>();
    private final List<OnFunDeviceListener> mDeviceListeners = new ArrayList<>();
    private final List<OnFunDeviceOptListener> mOptListeners = new ArrayList<>();
    private FunLoginType mLoginType = FunLoginType.LOGIN_BY_LOCAL;
    private DeviceWifiManager mWifiManager;
    /**
     * Ids start at 1 and increase by one per new device. For example, the second new serial gets
     * id 2.
     */
    private int mNextId = 1;
    private int mSeq = 0;

    public static synchronized FunSupport getInstance() {
        if (sInstance == null) {
            sInstance = new FunSupport();
        }
        return sInstance;
    }

    public void init(Context context) {
        // The application context is kept instead of the given one, so an activity passed here is
        // not retained.
        Context app = context.getApplicationContext();
        FunPath.init(app);
        mWifiManager = new DeviceWifiManager(app);
    }

    public void setLoginType(FunLoginType loginType) {
        mLoginType = loginType;
    }

    /** A listener that also implements OnFunDeviceOptListener gets the operation callbacks too. */
    public void registerOnFunDeviceListener(OnFunDeviceListener listener) {
        // Registering the same listener twice leaves one entry, so it is called once per event.
        if (!mDeviceListeners.contains(listener)) {
            mDeviceListeners.add(listener);
        }
        if (listener instanceof OnFunDeviceOptListener
                && !mOptListeners.contains(listener)) {
            mOptListeners.add((OnFunDeviceOptListener) listener);
        }
    }

    public void removeOnFunDeviceListener(OnFunDeviceListener listener) {
        mDeviceListeners.remove(listener);
        mOptListeners.remove(listener);
    }

    public DeviceWifiManager getDeviceWifiManager() {
        return mWifiManager;
    }

    public FunDevice findDeviceById(int id) {
        for (FunDevice device : mDevices) {
            if (device.getId() == id) {
                return device;
            }
        }
        return null;
    }

    private FunDevice findDeviceBySn(String serial) {
        for (FunDevice device : mDevices) {
            // Devices without a serial never match, and a null serial argument matches nothing.
            if (device.devSn != null && device.devSn.equals(serial)) {
                return device;
            }
        }
        return null;
    }

    /** Asks whether the camera with this serial is online and reports it to onDeviceStatusChanged. */
    public void requestDeviceStatus(FunDevType devType, String serial) {
        // The first request for a serial creates and records the device, and later requests update
        // that same object.
        FunDevice device = findDeviceBySn(serial);
        if (device == null) {
            device = new FunDevice(mNextId++, serial, devType);
            mDevices.add(device);
        }
        // Devices are reached by serial number through the cloud, not on the local network.
        device.isRemote = true;
        device.devStatus = CameraSdk.isOnline(serial) ? FunDevStatus.STATUS_ONLINE
                : FunDevStatus.STATUS_OFFLINE;
        // An offline result also clears the login state.
        if (device.devStatus != FunDevStatus.STATUS_ONLINE) {
            device.setLoginState(false);
        }
        final FunDevice reported = device;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Iterating a copy lets a callback register or remove listeners without a
                // ConcurrentModificationException.
                for (OnFunDeviceListener l : new ArrayList<>(mDeviceListeners)) {
                    l.onDeviceStatusChanged(reported);
                }
            }
        });
    }

    public void requestDeviceLogin(final FunDevice device) {
        final int result = CameraSdk.login(device.devSn, device.loginName, device.loginPsw);
        // The state is set before posting, so the callbacks already see the new login state.
        device.setLoginState(result == CameraSdk.OK);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnFunDeviceOptListener l : new ArrayList<>(mOptListeners)) {
                    if (result == CameraSdk.OK) {
                        l.onDeviceLoginSuccess(device);
                    } else {
                        // Passes the raw SDK code, which FunError.getErrorStr can turn into
                        // display text.
                        l.onDeviceLoginFailed(device, result);
                    }
                }
            }
        });
    }

    public void requestDeviceLogout(FunDevice device) {
        // No listener is told about a logout.
        CameraSdk.logout(device.devSn);
        device.setLoginState(false);
    }

    /** Reads the named config from the device; success reports the name and a request number. */
    public void requestDeviceConfig(final FunDevice device, final String configName) {
        String[] json = new String[1];
        final int result = CameraSdk.getConfig(device.devSn, configName, json);
        // The number is taken even when the read fails. For example, a success that follows two
        // earlier requests of any result reports seq 3.
        final int seq = ++mSeq;
        // Only these two codes mark the device logged out, and other failures leave the login
        // state as it was.
        if (result == CameraSdk.ERR_DEV_OFFLINE || result == CameraSdk.ERR_NOT_LOGGED_IN) {
            device.setLoginState(false);
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnFunDeviceOptListener l : new ArrayList<>(mOptListeners)) {
                    if (result == CameraSdk.OK) {
                        l.onDeviceGetConfigSuccess(device, configName, seq);
                    } else {
                        l.onDeviceGetConfigFailed(device, result);
                    }
                }
            }
        });
    }
}
