/*
 * A serializable picture reference, so it can travel inside ProviderInfo extras.
 */
package com.elnoren.api.entity;

import java.io.Serializable;

/**
 * A provider picture; index "1" marks the cover.
 */
public class Image implements Serializable {

    /**
     * Text, so the cover test compares the string "1", not a number.
     */
    private String index;
    private String url;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
