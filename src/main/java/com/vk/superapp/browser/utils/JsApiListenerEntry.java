/*
 * An entry that is always persistent and keeps the given listener alongside its id and name.
 */
package com.vk.superapp.browser.utils;

public final class JsApiListenerEntry extends JsApiEntry {
    public final UploadFailureHolder listener;

    public JsApiListenerEntry(long id, String name, UploadFailureHolder listener) {
        super(id, true, name);
        this.listener = listener;
    }
}
