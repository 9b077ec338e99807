/*
 * Immutable entry holding an id, a name and a persistence flag; every instance is enabled, because
 * the constructor always sets that flag to true.
 */
package com.vk.superapp.browser.utils;

public abstract class JsApiEntry extends JsApiBase {
    public final long id;
    public final String name;
    public final boolean enabled;
    public final boolean persistent;

    public JsApiEntry(long id, boolean persistent, String name) {
        this.id = id;
        this.name = name;
        enabled = true;
        this.persistent = persistent;
    }
}
