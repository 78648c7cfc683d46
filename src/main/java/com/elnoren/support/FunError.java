/*
 * Maps device SDK error codes to display text, with a generic fallback for null or unknown codes.
 */
package com.elnoren.support;

import com.lib.sdk.CameraSdk;

/** Text for the device SDK's error codes. */
public class FunError {

    public static String getErrorStr(Integer errCode) {
        // This check comes before the switch because switching on a null Integer would throw
        // NullPointerException while unboxing.
        if (errCode == null) {
            return "未知错误";
        }
        switch (errCode) {
            case CameraSdk.ERR_DEV_OFFLINE:
                return "设备不在线";
            case CameraSdk.ERR_LOGIN_REFUSED:
                return "用户名或密码错误";
            case CameraSdk.ERR_NOT_LOGGED_IN:
                return "设备未登录";
            case CameraSdk.ERR_NO_SUCH_CONFIG:
                return "设备不支持该配置";
            default:
                // Unmapped codes reuse the generic text with the number appended. For example,
                // code -1 gives that text followed by "(-1)".
                return "未知错误(" + errCode + ")";
        }
    }
}
