package com.vk.superapp.browser.internal.ui.menu.action;

/**
 * Marker interface with no members; implementers add their own behaviour.
 */
public interface ActionDispatcher {
}
