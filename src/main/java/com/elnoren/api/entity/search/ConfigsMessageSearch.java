/*
 * Wraps the filter options under the "info" key, matching the shape of the search-type asset.
 */
package com.elnoren.api.entity.search;

/**
 * The root of the "searchType" asset.
 */
public class ConfigsMessageSearch {

    private ConfigsSearch info;

    public ConfigsSearch getInfo() {
        return info;
    }
}
