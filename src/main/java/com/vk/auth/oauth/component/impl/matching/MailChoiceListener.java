/*
 * Receives the mail choice; both implementations here treat true as web.
 */
package com.vk.auth.oauth.component.impl.matching;

public interface MailChoiceListener {

    void onMailChosen(boolean isWeb);
}
