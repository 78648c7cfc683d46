// Stand-in for the camera device SDK (a device, so not rebuilt): cameras are known by serial
// number from the system property elnoren.cameras (comma-separated); a known camera is online,
// accepts the login "admin" with an empty password, answers the "SystemInfo" config with a small
// JSON and feeds plain solid frames as its video.
package com.lib.sdk;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashSet;
import java.util.Set;

public class CameraSdk {

    public static final int OK = 0;
    public static final int ERR_DEV_OFFLINE = -10001;
    public static final int ERR_LOGIN_REFUSED = -10002;
    public static final int ERR_NOT_LOGGED_IN = -10003;
    public static final int ERR_NO_SUCH_CONFIG = -10004;

    private static final Set<String> sLoggedIn = new HashSet<>();

    public static boolean isOnline(String serial) {
        if (serial == null) {
            return false;
        }
        String known = System.getProperty("elnoren.cameras", "");
        for (String s : known.split(",")) {
            if (s.trim().length() > 0 && s.trim().equals(serial)) {
                return true;
            }
        }
        return false;
    }

    public static synchronized int login(String serial, String user, String password) {
        if (!isOnline(serial)) {
            return ERR_DEV_OFFLINE;
        }
        if (!"admin".equals(user) || !(password == null || password.isEmpty())) {
            return ERR_LOGIN_REFUSED;
        }
        sLoggedIn.add(serial);
        return OK;
    }

    public static synchronized void logout(String serial) {
        sLoggedIn.remove(serial);
    }

    public static synchronized boolean isLoggedIn(String serial) {
        return sLoggedIn.contains(serial) && isOnline(serial);
    }

    /** Writes the named config as JSON into out[0]; returns OK or an error code. */
    public static int getConfig(String serial, String name, String[] out) {
        if (!isLoggedIn(serial)) {
            return isOnline(serial) ? ERR_NOT_LOGGED_IN : ERR_DEV_OFFLINE;
        }
        if (!"SystemInfo".equals(name)) {
            return ERR_NO_SUCH_CONFIG;
        }
        out[0] = "{\"Name\":\"SystemInfo\",\"SystemInfo\":{\"SerialNo\":\"" + serial
                + "\",\"DeviceModel\":\"camera\",\"VideoInChannel\":1}}";
        return OK;
    }

    /** The camera's current frame: a plain solid image, or null when the camera is not online. */
    public static Bitmap readFrame(String serial, boolean mainStream) {
        if (!isOnline(serial)) {
            return null;
        }
        Bitmap frame = mainStream ? Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888)
                : Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        frame.eraseColor(mainStream ? Color.rgb(30, 60, 110) : Color.rgb(30, 90, 60));
        return frame;
    }
}
