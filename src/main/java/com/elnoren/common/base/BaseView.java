/*
 * Contract for screens that can show and hide a loading indicator.
 */
package com.elnoren.common.base;

public interface BaseView {
    void showLoding();
    void hideLoding();
}
