package com.vk.oauth.di

/**
 * The OAuth providers' component. OAuthComponentProvider hands out a new [Factory] per call; the
 * dependency graph of this app registers none.
 */
class OAuthComponentImpl {

    class Factory
}
