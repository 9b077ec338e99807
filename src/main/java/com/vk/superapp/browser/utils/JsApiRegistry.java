package com.vk.superapp.browser.utils;

import bus.EntryList;

public final class JsApiRegistry {
    /**
     * One static list shared by all callers. It holds any JsApiBase subtype.
     */
    public static final EntryList<JsApiBase> entries = new EntryList<>();

    /** The list, as the story box delegate reads it. */
    public static EntryList<JsApiBase> getInstance() {
        return entries;
    }

    public static void post(JsApiBase entry) {
        entries.post(entry);
    }
}
