/*
 * UI component factory that ignores the given context and returns a new BrowserEventsComponent on
 * every create call.
 */
package com.vk.superapp.browser_events.di;

import com.vk.di.component.DiComponent;

import graph.UiComponentContext;

import app.provider.UiComponentFactory;

public final class BrowserEventsComponentFactory implements UiComponentFactory<BrowserEventsComponent> {
    @Override
    public final DiComponent create(UiComponentContext context) {
        return new BrowserEventsComponent();
    }
}
