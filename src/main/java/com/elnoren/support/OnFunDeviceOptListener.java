/*
 * Callbacks for the outcome of operations on one device: login, reading and writing named configs,
 * changing device info, named options and file lists. Each success names the device, and most
 * failures add an Integer error code.
 */
package com.elnoren.support;

import com.elnoren.support.models.FunDevice;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;

/** Callbacks of operations on one device (login, configs, options), delivered on the main thread. */
public interface OnFunDeviceOptListener {

    void onDeviceLoginSuccess(FunDevice funDevice);

    void onDeviceLoginFailed(FunDevice funDevice, Integer errCode);

    void onDeviceGetConfigSuccess(FunDevice funDevice, String configName, int nSeq);

    void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode);

    void onDeviceSetConfigSuccess(FunDevice funDevice, String configName);

    void onDeviceSetConfigFailed(FunDevice funDevice, String configName, Integer errCode);

    void onDeviceChangeInfoSuccess(FunDevice funDevice);

    void onDeviceChangeInfoFailed(FunDevice funDevice, Integer errCode);

    void onDeviceOptionSuccess(FunDevice funDevice, String option);

    void onDeviceOptionFailed(FunDevice funDevice, String option, Integer errCode);

    void onDeviceFileListChanged(FunDevice funDevice);

    /**
     * Overload of the file-list callback that also passes the recording entries that were found.
     */
    void onDeviceFileListChanged(FunDevice funDevice, H264_DVR_FILE_DATA[] datas);
}
