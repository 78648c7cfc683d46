/*
 * The common base of category, type and extra-service tags: three text fields with getters only.
 */
package com.elnoren.api.entity;

import java.io.Serializable;

/**
 * A coloured text label: a name with its text and background colours ("#RRGGBB" or "#AARRGGBB").
 */
public class Label implements Serializable {

    /**
     * Protected so subclasses such as Classifications can add setters.
     */
    protected String name;
    protected String textColor;
    protected String bgColor;

    public String getName() {
        return name;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBgColor() {
        return bgColor;
    }
}
