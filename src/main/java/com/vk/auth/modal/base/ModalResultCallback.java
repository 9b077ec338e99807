/*
 * Turns image-load outcomes into LoadResult values: success passes the shared Success instance and
 * failure wraps the throwable in Error, both through the holder's listener.
 */
package com.vk.auth.modal.base;

import imageloading.ImageLoadCallback;

public final class ModalResultCallback implements ImageLoadCallback {
    public final ModalListenerHolder holder;

    public ModalResultCallback(ModalListenerHolder holder) {
        this.holder = holder;
    }

    /**
     * holder.listener must be a ModalLoadResultHandler, or the cast throws.
     */
    @Override
    public final void onSuccess() {
        ((ModalLoadResultHandler) this.holder.listener).onLoadResult(LoadResult.Success.INSTANCE);
    }

    @Override
    public final void onError(Throwable ex) {
        ((ModalLoadResultHandler) this.holder.listener).onLoadResult(new LoadResult.Error(ex));
    }
}
