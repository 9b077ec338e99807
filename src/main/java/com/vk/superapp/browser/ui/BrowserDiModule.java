/*
 * An empty implementation of the DI API's DiModule interface for the browser UI.
 */
package com.vk.superapp.browser.ui;

public final class BrowserDiModule implements com.vk.di.api.DiModule {
}
