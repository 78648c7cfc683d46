/*
 * The reply data of both favourite calls, read-only.
 */
package com.elnoren.api.entity;

/**
 * The reply data of userAddFavorite and userCancelFavorite: the provider's new favourite count.
 */
public class Favorite {

    /**
     * The count arrives as text and stays a String.
     */
    private String favoriteNum;

    public String getFavoriteNum() {
        return favoriteNum;
    }
}
