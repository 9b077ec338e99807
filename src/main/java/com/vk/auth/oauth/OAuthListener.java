package com.vk.auth.oauth;

/**
 * Hears which OAuth services may open and how opening each one goes.
 */
public interface OAuthListener {
    boolean allow(VkOAuthService service);

    void onOpenOAuthServiceError(VkOAuthService service, Throwable error);

    void onOpenOAuthServiceStart(VkOAuthService service);

    void onOpenOAuthServiceSuccess(VkOAuthService service);
}
