package com.vk.superapp.browser.utils;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;

public abstract class JsApiMethod extends JsApiBase {
    public final long id;
    public final String title;
    public final JsApiMethodType type;
    /** The page load the method was called from; nothing sets it, as no method event carries a type. */
    public String sourceId;

    /**
     * Only the id varies. The title is always empty and the type always null.
     */
    public JsApiMethod(long id) {
        this.id = id;
        title = "";
        type = null;
    }
}
