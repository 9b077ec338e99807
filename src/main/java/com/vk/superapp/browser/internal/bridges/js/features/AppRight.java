/*
 * Implements AdvertisementController.BannerCallback and adds no members or behavior of its own.
 */
package com.vk.superapp.browser.internal.bridges.js.features;

import com.vk.superapp.bridges.advertisement.AdvertisementController;

public final class AppRight implements AdvertisementController.BannerCallback {
}
