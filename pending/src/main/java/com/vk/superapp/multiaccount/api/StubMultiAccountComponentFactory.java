package com.vk.superapp.multiaccount.api;

import component.UiComponent;

import context.UiComponentContext;

import app.provider.UiComponentFactory;

public final class StubMultiAccountComponentFactory implements UiComponentFactory<MultiAccountComponent> {
    /**
     * Ignores the context and returns a new stub component on every call.
     */
    @Override
    public final UiComponent create(UiComponentContext context) {
        return new MultiAccountComponent$Companion$STUB$1();
    }
}
