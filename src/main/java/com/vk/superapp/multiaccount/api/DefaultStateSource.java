package com.vk.superapp.multiaccount.api;

/**
 * Holds no state and adds no behaviour. StateSource declares no methods.
 */
public final class DefaultStateSource implements StateSource {}
