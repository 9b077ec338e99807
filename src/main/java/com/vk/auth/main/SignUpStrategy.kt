package com.vk.auth.main

import account.AuthAccount
import androidx.fragment.app.FragmentActivity
import authstate.AuthState
import com.vk.auth.AuthHelper
import com.vk.auth.internal.AuthLibBridge
import com.vk.superapp.core.api.models.VkGender
import io.reactivex.rxjava3.core.Observable

/**
 * Leads a sign-up through its data screens, in the order [strategyInfo] gives, with the data
 * [dataHolder] gathers; the host's [router] opens each screen. A screen whose data the holder
 * already has (a confirmed phone, an accepted or absent agreement, an e-mail not asked for) is
 * passed over; after the last one the sign-up is sent and the new account signed in.
 */
class SignUpStrategy(
    val activity: FragmentActivity,
    val dataHolder: SignUpDataHolder,
    val router: SignUpRouter,
    val strategyInfo: VkSignUpStrategyInfo
) {
    /** The data screen reached, as its place in the order; -1 before the first. */
    private var current = -1

    /** Hears the sign-in of the new account; the data screen opened last hands it on. */
    private var handler: AuthObservableHandler = AuthObservableHandler.EMPTY

    /** The data screen reached as each entry of the host's back stack was added, by the entry's place. */
    private val reached = ArrayList<Int>()

    init {
        // A back (the toolbar's arrow or the system's) takes the sign-up back to the step of the page it shows.
        val fragments = activity.supportFragmentManager
        fragments.addOnBackStackChangedListener {
            val depth = fragments.backStackEntryCount
            while (reached.size < depth) reached += current
            if (reached.size > depth) {
                reached.subList(depth, reached.size).clear()
                current = reached.lastOrNull() ?: -1
            }
        }
    }

    /** A sign-in without a password starts as a sign-up does, at the phone the code goes to. */
    fun startPasswordlessAuth() = router.startSignUp()

    /**
     * An OAuth sign-in whose phone the server asks to validate goes on as a sign-up does, at the
     * phone, with the validation's [sid] (kept once the new sign-up has forgotten the last one's).
     */
    fun needValidation(sid: String, authMetaInfo: AuthMetaInfo) {
        router.launch(authMetaInfo)
        dataHolder.sid = sid
    }

    /** A new sign-up, from the first data screen it needs; the model says whether it asks for a mailbox. */
    fun startSignUp() {
        reset()
        dataHolder.isEmailRequired = AuthLibBridge.authModel.isEmailRequired()
        nextStep()
    }

    /**
     * Opens [screen] of the order, or, once the holder has its data (an e-mail just confirmed),
     * goes on past it; the sign-in of the new account goes to [handler].
     */
    fun openDataScreen(screen: SignUpRouter.DataScreen, handler: AuthObservableHandler) {
        current = strategyInfo.screensOrder.indexOf(screen)
        this.handler = handler
        if (isNeeded(screen)) router.openDataScreen(screen) else nextStep()
    }

    /**
     * The next data screen the sign-up still needs; after the last one, [complete]. A screen that
     * goes on hands its [handler] for the new account's sign-in.
     */
    fun nextStep(handler: AuthObservableHandler = this.handler) {
        this.handler = handler
        val order = strategyInfo.screensOrder
        val next = (current + 1 until order.size).firstOrNull { isNeeded(order[it]) }
        if (next == null) {
            complete()
        } else {
            current = next
            router.openDataScreen(order[next])
        }
    }

    private fun isNeeded(screen: SignUpRouter.DataScreen) = with(dataHolder) {
        when (screen) {
            SignUpRouter.DataScreen.AGREEMENT -> agreement != null && !isAgreementAccepted
            SignUpRouter.DataScreen.PHONE -> !isPhoneConfirmed
            SignUpRouter.DataScreen.EMAIL -> isEmailRequired && email == null
            SignUpRouter.DataScreen.NAME -> true
            SignUpRouter.DataScreen.PASSWORD -> !withoutPassword
        }
    }

    /**
     * Sends the gathered data as a new account (auth.signup), then signs it in by its phone and
     * password. The handler of the last data screen hears it; with none, a failure is shown as
     * the host shows error messages.
     */
    fun complete() {
        val phone = dataHolder.phone.orEmpty()
        val signIn: Observable<AuthAccount> = SignUpRequests.signUp(dataHolder).flatMap {
            AuthHelper.authByState(activity, AuthState.buildAuthRequest(phone, dataHolder.password.orEmpty(), phone, true), dataHolder.userInfoOverride)
        }
        if (handler === AuthObservableHandler.EMPTY) {
            signIn.subscribe({}, { router.showErrorMessage(AuthState(), it.message) })
        } else {
            handler.onAuthObservable(signIn)
        }
    }

    /** Sends the sign-up again after it failed. */
    fun retry() = complete()

    /** Forgets the step reached, the phone confirmed with its sid and the user's entries: the next sign-up starts at the first data screen with none of the last one's. */
    fun reset() {
        current = -1
        handler = AuthObservableHandler.EMPTY
        dataHolder.apply {
            sid = null; isPhoneConfirmed = false
            firstName = null; lastName = null; gender = VkGender.UNDEFINED; birthday = null
            password = null; email = null; isAgreementAccepted = false
        }
    }
}
