/*
 * A concrete method with id 0, so its title stays empty and its type null.
 */
package com.vk.superapp.browser.utils;

public final class PlaceholderJsApiMethod extends JsApiMethod {
    protected PlaceholderJsApiMethod() {
        super(0L);
    }
}
