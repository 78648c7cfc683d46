/*
 * A category tag that can be built by hand: its setters write Label's protected fields, since
 * Label itself offers only getters.
 */
package com.elnoren.api.entity;

/**
 * A category tag of a provider.
 */
public class Classifications extends Label {

    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
