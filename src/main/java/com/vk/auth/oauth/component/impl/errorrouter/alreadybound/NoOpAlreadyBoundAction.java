/*
 * Already-bound modal action whose onAction does nothing and tracks no event.
 */
package com.vk.auth.oauth.component.impl.errorrouter.alreadybound;

public final class NoOpAlreadyBoundAction implements AlreadyBoundModal.Callback {
    @Override
    public void onAction() {
    }
}
