package com.vk.auth.main

import android.content.Context
import android.content.Intent
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.internal.AuthLibBridge

/** The sign-in host of the client app. */
open class VkClientAuthActivity : DefaultAuthActivity() {

    /** Started by OAuthRouter with the provider and goal under "oauthData". */
    class OauthActivity : VkClientAuthActivity()

    companion object {
        /** Opens the app's sign-in host for the sign-in of [sid] (or [sessionId]), as a migration where [isMigration]. */
        fun createIntent(
            context: Context,
            sid: String? = null,
            sessionId: String? = null,
            isMigration: Boolean = false,
            closeVKClientActivityOnFinish: Boolean = false
        ): Intent = Intent(context, AuthLibBridge.activityClass)
            .putExtra("sid", sid ?: sessionId)
            .putExtra("isMigration", isMigration)
            .putExtra("closeOnFinish", closeVKClientActivityOnFinish)
    }
}
