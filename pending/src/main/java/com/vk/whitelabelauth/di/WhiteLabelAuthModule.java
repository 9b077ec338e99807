package com.vk.whitelabelauth.di;

import app.provider.UiComponentFactory;
import component.UiComponent;
import component.context.UiComponentContext;

public final class WhiteLabelAuthModule implements UiComponentFactory<WhiteLabelAuthComponent> {
    @Override
    public UiComponent provideComponent(UiComponentContext uiComponentContext) {
        return WhiteLabelAuthComponent.WhiteLabelAuthProvider.DEFAULT;
    }
}
