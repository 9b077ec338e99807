package com.vk.superapp.multiaccount.api;

/**
 * What a multi-account selector hands its events to; the base of the
 * selector's MultiAccountCallbacks, which adds the account-picked callback. It has no member of its own.
 */
public abstract class MultiAccountListener {
}
