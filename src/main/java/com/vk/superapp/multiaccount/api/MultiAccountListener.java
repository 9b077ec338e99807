package com.vk.superapp.multiaccount.api;

/**
 * What a multi-account selector hands its events to; the first commit names it only as the base
 * of the selector's MultiAccountCallbacks, which adds the account-picked callback. No member of
 * its own is named anywhere.
 */
public abstract class MultiAccountListener {
}
