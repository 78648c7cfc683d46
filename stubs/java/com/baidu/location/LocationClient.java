// Stand-in for the Baidu location SDK's client (a location device, not rebuilt). Fixes come from
// the system property elnoren.location = "lng,lat,province,city,district"; with it unset (or
// unreadable) each scan delivers a failed fix, as with location off: no coordinates (Double.MIN_VALUE)
// and no address. After start() a fix goes to the registered listeners on the main thread, then
// again every scan span until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;
    private final Runnable mFix = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            BDLocation location = readFix();
            if (location == null) {
                location = new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 0f, new Address(null, null, null));
            }
            for (BDLocationListener l : new ArrayList<>(mListeners)) {
                l.onReceiveLocation(location);
            }
            if (mStarted && mOption.scanSpan >= 1000) {
                mHandler.postDelayed(this, mOption.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            mHandler.post(mFix);
        }
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mFix);
    }

    private BDLocation readFix() {
        String setting = System.getProperty("elnoren.location");
        if (setting == null) {
            return null;
        }
        String[] parts = setting.split(",", -1);
        if (parts.length < 2) {
            return null;
        }
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(parts[0].trim());
            lat = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        Address address = mOption.needAddress
                ? new Address(part(parts, 2), part(parts, 3), part(parts, 4))
                : new Address(null, null, null);
        return new BDLocation(lat, lng, 0f, address);
    }

    private static String part(String[] parts, int i) {
        return i < parts.length ? parts[i].trim() : null;
    }
}
