/*
 * A single search-history entry, immutable after construction.
 */
package com.elnoren.api.entity;

/**
 * One entry of the local search history.
 */
public class Record {

    private String record;

    public Record(String record) {
        this.record = record;
    }

    public String getRecord() {
        return record;
    }
}
