/*
 * Callbacks for changes to the device list and to one device's status, and for the success or
 * failure, with an error code, of adding or removing a device.
 */
package com.elnoren.support;

import com.elnoren.support.models.FunDevice;

/** Device list and device status callbacks, delivered on the main thread. */
public interface OnFunDeviceListener {

    void onDeviceListChanged();

    void onDeviceStatusChanged(FunDevice funDevice);

    void onDeviceAddedSuccess();

    void onDeviceAddedFailed(Integer errCode);

    void onDeviceRemovedSuccess();

    void onDeviceRemovedFailed(Integer errCode);

    void onAPDeviceListChanged();

    void onLanDeviceListChanged();
}
