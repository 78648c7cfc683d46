/*
 * Reads the joined network's DHCP data to find the address of a camera acting as the access point.
 */
package com.elnoren.support;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

/** The Wi-Fi side of the camera wrapper: a camera in AP mode is the gateway of the joined Wi-Fi. */
public class DeviceWifiManager {

    private final Context mContext;

    /**
     * Package-private: FunSupport.init creates this with the application context.
     */
    DeviceWifiManager(Context context) {
        mContext = context;
    }

    /** The gateway of the current Wi-Fi as dotted IPv4, or null without Wi-Fi. */
    public String getGatewayIp() {
        WifiManager wifi = (WifiManager) mContext.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi == null ? null : wifi.getDhcpInfo();
        // A gateway of 0 means DHCP reported none, and it is treated like having no Wi-Fi.
        if (dhcp == null || dhcp.gateway == 0) {
            return null;
        }
        int ip = dhcp.gateway;
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "."
                + ((ip >> 24) & 0xff);
    }
}
