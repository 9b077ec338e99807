/*
 * Single-method callback whose retry() is invoked to try again.
 */
package com.vk.auth.oauth;

public interface OAuthRetryCallback {
    void retry();
}
