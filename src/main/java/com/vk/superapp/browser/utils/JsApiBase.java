/*
 * Common root type that JS API entries, methods and responses extend.
 */
package com.vk.superapp.browser.utils;

public abstract class JsApiBase {}
