package com.vk.auth

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.auth.factors.SignUpFieldsData
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthStatSender

/**
 * Host activity of the sign-in screens; the config's routers start it (or a subclass) with the
 * data of the flow in its extras.
 */
open class DefaultAuthActivity : FragmentActivity() {

    /** Opens the sign-in screens in the activity's content. */
    private val router = DefaultSignUpRouter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AuthLibBridge.signUpRouter = router
        // The first sign-in screen; a recreated activity gets its screens back from the fragment manager.
        // Started by OAuthRouter ("oauthData"), the host serves the provider's page instead.
        if (savedInstanceState == null && !intent.hasExtra("oauthData")) {
            // Saved accounts open the profile carousel, none the landing (the login-password screen).
            OpenLandingOrExchangeAction(SignUpFieldsData(false, null, null), router, AuthLibBridge.statSender ?: AuthStatSender.Defaults.Empty)
                .invoke(AuthLibBridge.authValidator.getItems(this).blockingFirst())
        }
    }
}
