package com.vk.superapp.browser.internal.bridges.js;

/**
 * Where the answer to a bridge request that a mini app's view handles goes; its callers name no
 * member of it.
 */
public interface JsResultCallback {
}
