/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.vk.superapp.browser.internal.bridges.js.features;

public final class WebRequestQueue {
}
