package com.elnoren.api.entity;

/**
 * A type label of a provider (shown on the agency page).
 */
public class ServerType extends Label {
}
