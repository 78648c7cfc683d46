/*
 * The user object read and written through the login flows and local storage. Setters fill the
 * body of each account call; password, code and deviceToken have setters but no getters, because
 * they are only sent. removeUser resets the object in place for logout.
 */
package com.elnoren.api.entity;

/**
 * The app's user. It is the JSON body of the login, register and password calls, the data of the
 * user-info calls, and is stored as Gson JSON in the shared preferences.
 */
public class User {

    /**
     * The login name sent in the body of the account calls.
     */
    private String account;
    private String password;
    /** The SMS verification code. */
    private String code;
    /** The push registration id of this device. */
    private String deviceToken;
    /** The session token, or a one-time ticket during registration and password reset. */
    private String token;
    private String phone;
    private String nickname;
    /** The avatar's absolute URL. */
    private String avatar;
    /** 1 when the user has a password, 0 when not. */
    private int isPassword;
    /**
     * A local flag; no API field sets it, only setLogin and removeUser.
     */
    private boolean login;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsPassword() {
        return isPassword;
    }

    public void setIsPassword(int isPassword) {
        this.isPassword = isPassword;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    /** Forgets everything about the user, leaving it logged out. */
    public void removeUser() {
        // Every field goes back to its Java default; Gson by default leaves null fields out, so a
        // stored logged-out user keeps only isPassword and login.
        account = null;
        password = null;
        code = null;
        deviceToken = null;
        token = null;
        phone = null;
        nickname = null;
        avatar = null;
        isPassword = 0;
        login = false;
    }
}
