/*
 * The filter option lists read from the asset: two flat key-value lists and one nested city list.
 * All are read-only, and the converter fills them.
 */
package com.elnoren.api.entity.search;

import com.warmtel.expandtab.KeyValueBean;

import java.util.List;

/**
 * The filter options of the home list: sort orders, price ranges, and cities with their districts.
 */
public class ConfigsSearch {

    private List<KeyValueBean> sortType;
    private List<KeyValueBean> priceType;
    /**
     * Each city entry also carries its districts, giving the area filter two levels.
     */
    private List<ConfigAreaSearch> cantonAndCircle;

    public List<KeyValueBean> getSortType() {
        return sortType;
    }

    public List<KeyValueBean> getPriceType() {
        return priceType;
    }

    public List<ConfigAreaSearch> getCantonAndCircle() {
        return cantonAndCircle;
    }
}
