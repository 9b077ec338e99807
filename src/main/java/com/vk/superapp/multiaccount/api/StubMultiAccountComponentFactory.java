/*
 * Factory that ignores the UI context and returns a fresh stub multi-account component on each
 * create call.
 */
package com.vk.superapp.multiaccount.api;

import com.vk.di.component.DiComponent;

import graph.UiComponentContext;

import app.provider.UiComponentFactory;

public final class StubMultiAccountComponentFactory implements UiComponentFactory<MultiAccountComponent> {
    @Override
    public final DiComponent create(UiComponentContext context) {
        return new StubMultiAccountComponent();
    }
}
