/*
 * Four memberless subclasses mark an OAuth outcome: success, error, cancellation or retry.
 */
package com.vk.auth.oauth;

public abstract class OAuthResult {
    public static final class Success extends OAuthResult {
    }

    public static final class Error extends OAuthResult {
    }

    public static final class Cancelled extends OAuthResult {
    }

    public static final class Retry extends OAuthResult {
    }
}
