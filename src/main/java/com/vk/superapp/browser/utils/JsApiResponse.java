/*
 * Empty abstract response type under the common JS API root.
 */
package com.vk.superapp.browser.utils;

public abstract class JsApiResponse extends JsApiBase {}
