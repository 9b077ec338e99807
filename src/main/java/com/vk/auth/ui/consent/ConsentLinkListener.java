/*
 * Called with the URL of the consent link that was clicked.
 */
package com.vk.auth.ui.consent;

public interface ConsentLinkListener {
    void onLinkClick(String url);
}
