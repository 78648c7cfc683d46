/*
 * The read-only newest-version record from the version check.
 */
package com.elnoren.api.entity;

/**
 * The newest app version (ckeckVersionInfo): its name, code, APK URL and release notes.
 */
public class VersionInfo {

    private String version;
    /**
     * The numeric code, to compare with the installed app's version code; version is only the
     * display name.
     */
    private int versionCode;
    private String url;
    private String updataInfo;

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdataInfo() {
        return updataInfo;
    }
}
