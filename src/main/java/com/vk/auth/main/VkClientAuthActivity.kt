package com.vk.auth.main

import com.vk.auth.DefaultAuthActivity

/** The sign-in host of the client app. */
open class VkClientAuthActivity : DefaultAuthActivity() {

    /** Started by OAuthRouter with the provider and goal under "oauthData". */
    class OauthActivity : VkClientAuthActivity()
}
