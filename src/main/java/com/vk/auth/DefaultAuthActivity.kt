package com.vk.auth

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import authstate.AuthState
import com.vk.auth.init.loginpass.EnterLoginPasswordFragment
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthConfig
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.VkClientAuthLib

/**
 * Host activity of the sign-in screens; the config's routers start it (or a subclass) with the
 * data of the flow in its extras. While in front, its [screenOpener] is the library's router.
 */
open class DefaultAuthActivity : FragmentActivity(), SignUpRouter {

    /** The sign-up data (kept over recreation) and this host as its router. */
    lateinit var authConfig: AuthConfig
        private set

    /** Opens the screens the sign-in events name. */
    lateinit var screenOpener: AuthScreenOpenerDelegate
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authConfig = AuthConfig.Builder(this, savedInstanceState).withRouter(this).build()
        screenOpener = AuthScreenOpenerDelegate(this, authConfig)
        // The first sign-in screen; a recreated activity gets its screens back from the fragment manager.
        // Started by OAuthRouter ("oauthData"), the host serves the provider's page instead.
        if (savedInstanceState == null && !intent.hasExtra("oauthData")) {
            openLanding(true)
        }
    }

    override fun onResume() {
        super.onResume()
        if (VkClientAuthLib.isInitialized()) AuthLibBridge.config.authRouter = screenOpener
    }

    override fun onDestroy() {
        if (VkClientAuthLib.isInitialized() && AuthLibBridge.config.authRouter === screenOpener) AuthLibBridge.config.authRouter = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("___VkAuthLib_SignUpDataHolder___", authConfig.dataHolder)
    }

    /** The landing of this build is the login-password screen. */
    override fun openLanding(showCloseButton: Boolean, fromMultiAccount: Boolean, clearBackStack: Boolean) {
        if (clearBackStack) {
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, EnterLoginPasswordFragment()).commitNow()
    }

    override fun showErrorMessage(authState: AuthState, message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    // The screens below are not in this build yet.
    override fun openExchangeUsers() = throw UnsupportedOperationException("exchange users screen")

    override fun skipLanding(showCloseButton: Boolean) = throw UnsupportedOperationException("skip landing")

    override fun openPushValidation(authState: AuthState, sid: String) =
        throw UnsupportedOperationException("push validation screen")

    override fun openPhoneOauthConfirm(phone: String, sid: String) =
        throw UnsupportedOperationException("phone OAuth confirm screen")
}
