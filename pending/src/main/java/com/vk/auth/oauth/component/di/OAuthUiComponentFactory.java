package com.vk.auth.oauth.component.di;

import uicomponent.UiComponent;

import uicomponentcontext.UiComponentContext;

import app.provider.UiComponentFactory;

public final class OAuthUiComponentFactory implements UiComponentFactory<OAuthUiComponent> {
    @Override
    public final UiComponent create(UiComponentContext context) {
        // The context is ignored; every call returns the same stub instance.
        return OAuthUiComponent.Companion.stub;
    }
}
