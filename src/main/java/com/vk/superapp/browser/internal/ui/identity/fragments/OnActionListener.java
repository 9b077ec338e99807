/*
 * Single-method callback with no arguments or result, named onAction.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments;

public interface OnActionListener {

    void onAction();

}
