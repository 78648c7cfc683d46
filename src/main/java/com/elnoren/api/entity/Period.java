package com.elnoren.api.entity;

/**
 * Opening hours of a provider; the rows themselves are {@link Periods}.
 */
public class Period {
}
