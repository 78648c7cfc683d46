/*
 * A webcam entry parsed from the live page; all fields are read-only.
 */
package com.elnoren.api.entity;

/**
 * A webcam of a provider. Type "0" is open, "1" needs a password.
 */
public class Camera {

    private int id;
    private String name;
    /**
     * A string, so checks compare against "0" or "1" as text, not numbers.
     */
    private String type;
    /** The device's serial number. */
    private String serialNum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSerialNum() {
        return serialNum;
    }
}
