/*
 * Base for entries that carry an event, built with id 0, not persistent and with no name.
 */
package com.vk.superapp.browser.utils;

import com.vk.superapp.browser.internal.bridges.JsApiEvent;

public abstract class EventJsApiEntry extends JsApiEntry {
    public abstract JsApiEvent getEvent();

    protected EventJsApiEntry() {
        super(0L, false, null);
    }
}
