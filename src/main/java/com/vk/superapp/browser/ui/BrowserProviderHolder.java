package com.vk.superapp.browser.ui;

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge;

import kotlin.jvm.functions.Function0;

/**
 * Holds a function that yields the page's bridge when invoked. The cast only drops the wildcard
 * bound.
 */
public final class BrowserProviderHolder {
    public final Function0<JsVkBrowserCoreBridge> provider;

    public BrowserProviderHolder(Function0<? extends JsVkBrowserCoreBridge> function0) {
        this.provider = (Function0<JsVkBrowserCoreBridge>) function0;
    }
}
