/*
 * Extends the library's key-value entry with its district list, so one object is both a selectable
 * city and its sub-options.
 */
package com.elnoren.api.entity.search;

import com.warmtel.expandtab.KeyValueBean;

import java.util.List;

/**
 * A city with its districts ("business circles"). The whole-city entry among the districts has
 * the city's own key.
 */
public class ConfigAreaSearch extends KeyValueBean {

    /**
     * Expected to hold an entry with the city's own key, which stands for the whole city.
     */
    private List<KeyValueBean> businessCircle;

    public List<KeyValueBean> getBusinessCircle() {
        return businessCircle;
    }

    public void setBusinessCircle(List<KeyValueBean> businessCircle) {
        this.businessCircle = businessCircle;
    }
}
