package com.vk.auth

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.vk.auth.init.loginpass.EnterLoginPasswordFragment

/**
 * Host activity of the sign-in screens; the config's routers start it (or a subclass) with the
 * data of the flow in its extras.
 */
open class DefaultAuthActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first sign-in screen; a recreated activity gets its screens back from the fragment manager.
        // Started by OAuthRouter ("oauthData"), the host serves the provider's page instead.
        if (savedInstanceState == null && !intent.hasExtra("oauthData")) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, EnterLoginPasswordFragment()).commitNow()
        }
    }
}
