package com.elnoren.api.entity.search;

import com.warmtel.expandtab.KeyValueBean;

import java.util.List;

/**
 * A city with its districts ("business circles"). The whole-city entry among the districts has
 * the city's own key.
 */
public class ConfigAreaSearch {

    private String key;
    private String value;
    private List<KeyValueBean> businessCircle;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<KeyValueBean> getBusinessCircle() {
        return businessCircle;
    }

    public void setBusinessCircle(List<KeyValueBean> businessCircle) {
        this.businessCircle = businessCircle;
    }
}
