/*
 * Implements AdvertisementController.AdvertisementCallback and adds no members of its own.
 */
package com.vk.superapp.browser.internal.bridges.js.features;

import com.vk.superapp.bridges.advertisement.AdvertisementController;

public final class IframeSettings implements AdvertisementController.AdvertisementCallback {
}
