/*
 * Empty marker interface in the action menu package, declaring no members.
 */
package com.vk.superapp.browser.internal.ui.menu.action;

public interface ActionSectionMarker {
}
