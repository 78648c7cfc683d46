/*
 * The read-only live page of a provider, as parsed from showLive's data.
 */
package com.elnoren.api.entity;

import java.util.List;

/**
 * The live page of a provider (showLive).
 */
public class Live {

    private String name;
    /** The announcement, or null. */
    private String billboard;
    /**
     * Both counts are text here, whereas ProviderInfo has them as int.
     */
    private String viewingNum;
    private String favoriteNum;
    /** "1" when the current user has it among the favourites. */
    private String isFavorite;
    /**
     * Each camera carries its type and serial number.
     */
    private List<Camera> webcams;

    public String getName() {
        return name;
    }

    public String getBillboard() {
        return billboard;
    }

    public String getViewingNum() {
        return viewingNum;
    }

    public String getFavoriteNum() {
        return favoriteNum;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public List<Camera> getWebcams() {
        return webcams;
    }
}
