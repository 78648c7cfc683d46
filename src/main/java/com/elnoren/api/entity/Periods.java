/*
 * One read-only opening-hours row, parsed from ProviderInfo's periods text.
 */
package com.elnoren.api.entity;

/**
 * One opening-hours row: a week day, a status ("1" = open) and the opening time.
 */
public class Periods {

    private String week;
    private String status;
    /**
     * Kept as the server's text.
     */
    private String time;

    public String getWeek() {
        return week;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
