package com.vk.superapp.browser.ui;

import com.vk.superapp.browser.internal.browser.AppsErrorReporter;

import kotlin.jvm.functions.Function0;

/**
 * Holds a function that yields the error reporter when invoked. The cast only drops the wildcard
 * bound.
 */
public final class BrowserProviderHolder {
    public final Function0<AppsErrorReporter> provider;

    public BrowserProviderHolder(Function0<? extends AppsErrorReporter> function0) {
        this.provider = (Function0<AppsErrorReporter>) function0;
    }
}
