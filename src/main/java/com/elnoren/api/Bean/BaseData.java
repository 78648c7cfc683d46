/*
 * The JSON converter fills these fields by reflection; there are no setters, so callers only read
 * what the server sent.
 */
package com.elnoren.api.Bean;

/**
 * The reply envelope of every back-end call: a result code (20000 = success), a message that can
 * be shown to the user, and the call's data.
 */
public class BaseData<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
