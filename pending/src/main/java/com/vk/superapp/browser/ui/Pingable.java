/*
 * An item with an integer id and an availability flag; the paging order methods pass the current
 * item's id to their factories.
 */
package com.vk.superapp.browser.ui;

public interface Pingable {
    int getId();
    boolean isAvailable();
}
