/*
 * Concrete entry that passes its id, persistence flag and name straight through.
 */
package com.vk.superapp.browser.utils;

public final class SimpleJsApiEntry extends JsApiEntry {
    public SimpleJsApiEntry(long id, boolean persistent, String name) {
        super(id, persistent, name);
    }
}
