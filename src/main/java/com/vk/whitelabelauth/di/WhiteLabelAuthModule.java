/*
 * A UI component factory that ignores its context and always returns the shared DEFAULT
 * white-label auth component, so every caller receives the same instance.
 */
package com.vk.whitelabelauth.di;

import app.provider.UiComponentFactory;
import com.vk.di.component.DiComponent;
import graph.UiComponentContext;

public final class WhiteLabelAuthModule implements UiComponentFactory<WhiteLabelAuthComponent> {
    @Override
    public DiComponent create(UiComponentContext uiComponentContext) {
        return WhiteLabelAuthComponent.WhiteLabelAuthProvider.DEFAULT;
    }
}
