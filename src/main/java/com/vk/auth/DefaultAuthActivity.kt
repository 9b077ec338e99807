package com.vk.auth

import activityresult.ActivityResultHost
import activityresult.OnActivityResultListener
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.auth.factors.MultiAccountData
import app.auth.factors.SignUpFieldsData
import com.vk.auth.handlers.AuthResultHandlerWithClose
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthConfig
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.oauth.VkOAuthGoal
import com.vk.auth.oauth.VkOAuthRouterInfo
import com.vk.auth.oauth.VkOAuthServicePresenter
import com.vk.auth.oauth.VkOauthActivityDelegate
import com.vk.auth.validation.fullscreen.helper.PhoneValidationPendingEvents
import com.vk.auth.verification.checkaccess.CheckAccessRequiredData
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Host activity of the sign-in screens; the config's routers start it (or a subclass) with the
 * data of the flow in its extras. While in front, its [screenOpener] is the library's router. Its
 * activity results go to the listeners its screens add.
 */
open class DefaultAuthActivity : FragmentActivity(), ActivityResultHost {

    /** Opens the sign-in screens in the activity's content. */
    private val router = DefaultSignUpRouter(this)

    /** The sign-up data (kept over recreation) and the host's router. */
    lateinit var authConfig: AuthConfig
        private set

    /** Opens the screens the sign-in events name. */
    lateinit var screenOpener: AuthScreenOpenerDelegate
        private set

    /** A finished sign-in closes the host with its user ("user_id", RESULT_OK); a skipped one closes it. */
    private val closeOnAuth = AuthResultHandlerWithClose(
        { account -> setResult(RESULT_OK, Intent().putExtra("user_id", account.uid)); finish() }, ::finish)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AuthLibBridge.signUpRouter = router
        authConfig = AuthConfig.Builder(this, savedInstanceState).withRouter(router).build()
        screenOpener = AuthScreenOpenerDelegate(this, authConfig)
        AuthLibBridge.signUpStrategy = authConfig.strategy
        AuthCallbackRegistry.add(closeOnAuth)
        // The first sign-in screen; a recreated activity gets its screens back from the fragment manager.
        // Started by OAuthRouter ("oauthData") to sign in, the host opens the provider's page instead; its code signs in.
        val oauth = intent.getParcelableExtra<VkOAuthRouterInfo>("oauthData")
        if (savedInstanceState == null && oauth?.goal == VkOAuthGoal.AUTH) VkOAuthServicePresenter(VkOauthActivityDelegate(this), oauth.oAuthService).openProvider(this, oauth.args)
        // Started for a check of the user's access ("validateAccessData"): its SMS code check.
        val accessData = intent.getParcelableExtra<CheckAccessRequiredData>("validateAccessData")
        // Started for a phone validated elsewhere ("validatePhoneData", ValidatePhoneRouter): its code check.
        val validated = intent.getParcelableExtra<ValidatePhoneData>("validatePhoneData")
        if (savedInstanceState == null && accessData != null) screenOpener.openCheckAccess(accessData)
        else if (savedInstanceState == null && validated != null) screenOpener.openPhoneVerification(validated.accountData, VerificationMethodTypes.SMS)
        else if (savedInstanceState == null && !intent.hasExtra("oauthData")) {
            // Started from the multi-account switcher ("multiAccountData"): the saved accounts unless they are all in it.
            val multiAccount = intent.getParcelableExtra<MultiAccountData>("multiAccountData")
            if (multiAccount != null) screenOpener.showMultiAccount(multiAccount)
            // Saved accounts open the profile carousel, none the landing (the welcome screen); the host app's
            // "signUpFieldsData" may ask to skip the landing for the login entry.
            else OpenLandingOrExchangeAction(intent.getParcelableExtra("signUpFieldsData") ?: SignUpFieldsData(false, null, null), router,
                AuthLibBridge.statSender ?: AuthStatSender.Defaults.Empty)
                .invoke(AuthLibBridge.authValidator.getItems(this).blockingFirst())
        }
    }

    private val resultListeners = CopyOnWriteArraySet<OnActivityResultListener>()

    override fun addActivityResultListener(listener: OnActivityResultListener) {
        resultListeners.add(listener)
    }

    override fun removeActivityResultListener(listener: OnActivityResultListener) {
        resultListeners.remove(listener)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resultListeners.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onResume() {
        super.onResume()
        if (VkClientAuthLib.isInitialized()) AuthLibBridge.config.authRouter = screenOpener
        // While in front, it shows the outcome of a phone validation.
        if (screenOpener !in PhoneValidationPendingEvents.pendingEvents) PhoneValidationPendingEvents.pendingEvents.add(screenOpener)
    }

    override fun onPause() {
        PhoneValidationPendingEvents.pendingEvents.remove(screenOpener)
        super.onPause()
    }

    override fun onDestroy() {
        AuthCallbackRegistry.remove(closeOnAuth)
        if (VkClientAuthLib.isInitialized() && AuthLibBridge.config.authRouter === screenOpener) AuthLibBridge.config.authRouter = null
        if (AuthLibBridge.hostRouter === router) AuthLibBridge.hostRouter = null
        if (AuthLibBridge.signUpStrategy === authConfig.strategy) AuthLibBridge.signUpStrategy = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("___VkAuthLib_SignUpDataHolder___", authConfig.dataHolder)
    }

    /** The host of a full-screen check of the user's access. */
    class BottomSheetActivity : DefaultAuthActivity()

    companion object {
        /** The extra under which the registration funnel's tracked elements travel to the activity. */
        const val KEY_TRACKING_ELEMENTS = "trackingElements"

        /** Hands the funnel's tracked [elements] on to the activity [intent] starts. */
        @JvmStatic
        fun putTrackingElements(intent: Intent, elements: List<RegistrationTrackingElement>): Intent =
            intent.putParcelableArrayListExtra(KEY_TRACKING_ELEMENTS, ArrayList(elements))
    }
}
