package com.elnoren.api.entity;

/**
 * An extra-service label of a provider (shown on the agency page).
 */
public class ServerExtra extends Label {
}
