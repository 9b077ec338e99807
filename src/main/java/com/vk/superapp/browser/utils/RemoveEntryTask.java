/*
 * An Rx action that, when run, removes whatever DownloadRegistry.downloads holds under its key.
 */
package com.vk.superapp.browser.utils;

import io.reactivex.rxjava3.functions.Action;

public final class RemoveEntryTask implements Action {
    public final long key;

    public RemoveEntryTask(long key) {
        this.key = key;
    }

    @Override
    public final void run() {
        DownloadRegistry.downloads.remove(Long.valueOf(key));
    }
}
