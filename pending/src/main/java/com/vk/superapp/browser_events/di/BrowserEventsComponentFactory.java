package com.vk.superapp.browser_events.di;

import component.UiComponent;

import context.UiComponentContext;

import app.provider.UiComponentFactory;

public final class BrowserEventsComponentFactory implements UiComponentFactory<BrowserEventsComponent> {
    /**
     * Ignores the context and returns a new component on every call.
     */
    @Override
    public final UiComponent create(UiComponentContext context) {
        return new BrowserEventsComponent();
    }
}
