/*
 * Each invocation constructs a new OAuthComponentImpl.Factory, so no instance is shared between
 * calls.
 */
package com.vk.superapp

import com.vk.oauth.di.OAuthComponentImpl

internal object OAuthComponentProvider : () -> OAuthComponentImpl.Factory by {
    OAuthComponentImpl.Factory()
}
