/*
 * A one-field reply holding a token string.
 */
package com.elnoren.api.entity;

/**
 * A token returned by the back end: a session token, or a one-time ticket.
 */
public class Token {

    private String token;

    public String getToken() {
        return token;
    }
}
