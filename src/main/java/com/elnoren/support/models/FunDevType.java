/*
 * Device kind kept in FunDevice.devType, with an unknown fallback.
 */
package com.elnoren.support.models;

/** Kinds of camera device; the app uses the small-eye camera. */
public enum FunDevType {
    EE_DEV_UNKNOWN,
    EE_DEV_SMALLEYE
}
