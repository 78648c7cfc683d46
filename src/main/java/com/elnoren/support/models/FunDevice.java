/*
 * Mutable record for one camera. It holds public fields for serial, kind, status and login
 * credentials, and a fixed id set by the constructor. Its login and connection flags are changed
 * together by setLoginState.
 */
package com.elnoren.support.models;

/** A camera device known to FunSupport; one object per serial number. */
public class FunDevice {

    public String devSn;
    public FunDevType devType;
    public FunDevStatus devStatus;
    public boolean isRemote;
    public String loginName;
    public String loginPsw;

    private final int mId;
    boolean mLogin;
    boolean mConnected;

    public FunDevice(int id, String devSn, FunDevType devType) {
        mId = id;
        this.devSn = devSn;
        this.devType = devType;
    }

    public int getId() {
        return mId;
    }

    public String getDevSn() {
        return devSn;
    }

    public boolean hasLogin() {
        return mLogin;
    }

    public boolean hasConnected() {
        return mConnected;
    }

    /** Set by FunSupport when a login succeeds or the device is logged out. */
    public void setLoginState(boolean loggedIn) {
        // Both flags take the same value, so after this call hasLogin and hasConnected return the
        // same answer.
        mLogin = loggedIn;
        mConnected = loggedIn;
    }
}
