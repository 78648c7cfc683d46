/*
 * Two-value online or offline state kept in FunDevice.devStatus.
 */
package com.elnoren.support.models;

/** Whether a camera device answers. */
public enum FunDevStatus {
    STATUS_ONLINE,
    STATUS_OFFLINE
}
