package com.vk.auth.oauth;

/**
 * Declares no methods; it only marks implementing types.
 */
public interface OAuthListener {
}
