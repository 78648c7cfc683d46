/*
 * A one-method interface that tests a value and returns true or false.
 */
package com.android.internal.util;

/**
 * Stand-in for the hidden platform interface that Fresco's pipeline implements; android-all
 * lacks it.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
