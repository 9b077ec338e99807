/*
 * Implements LinksDelegate without adding any members of its own.
 */
package com.vk.superapp.browser.internal.bridges.js.features;

import com.vk.superapp.advertisement.utils.LinksDelegate;

public final class DefaultLinksDelegate implements LinksDelegate {
}
