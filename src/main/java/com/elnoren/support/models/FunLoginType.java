/*
 * Login-mode enum whose only value is local login.
 */
package com.elnoren.support.models;

/** How devices are logged in: with the device's own local account. */
public enum FunLoginType {
    LOGIN_BY_LOCAL
}
