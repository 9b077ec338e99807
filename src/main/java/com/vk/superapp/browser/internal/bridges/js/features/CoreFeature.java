/*
 * Implements WebBridgeFeature without declaring any members of its own.
 */
package com.vk.superapp.browser.internal.bridges.js.features;

import webbridge.WebBridgeFeature;

public final class CoreFeature implements WebBridgeFeature {
}
