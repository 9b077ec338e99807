/*
 * Factory that ignores the given context and always returns the companion's STUB OAuthUiComponent
 * instead of building a new one.
 */
package com.vk.auth.oauth.component.di;

import com.vk.di.component.DiComponent;

import graph.UiComponentContext;

import app.provider.UiComponentFactory;

public final class OAuthUiComponentFactory implements UiComponentFactory<OAuthUiComponent> {
    @Override
    public final DiComponent create(UiComponentContext context) {
        return OAuthUiComponent.Companion.getSTUB();
    }
}
