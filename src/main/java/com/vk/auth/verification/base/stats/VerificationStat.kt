/*
 * Building a VerificationStat sends its screen items and a screen event at once. sendFunnelEvent
 * builds three registration fields: the flow, a verification type from the code state and a factor
 * number from the verification state. The flow is derived from the verification state until
 * trackVerificationSuccess pins it, and later items use the pinned value. The remaining methods
 * each log one funnel event.
 */
package com.vk.auth.verification.base.stats

import codestate.CodeState
import codestate.ParcelableItem
import com.vk.auth.base.AuthPresenter
import com.vk.auth.verification.base.VerificationState
import com.vk.auth.verification.libverify.LibverifyView
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem

/**
 * The funnel stat of a code check: its screen with the check's flow, method and factor fields, and
 * the verification's success. (A plain timed state falls to SMS, as any
 * state not named here does.)
 */
class VerificationStat(
    codeState: CodeState,
    presenter: AuthPresenter<*>,
    private val info: VerificationState
) {
    /**
     * Fixed when the object is built; it picks the libverify variants of the SMS and call types in
     * sendFunnelEvent.
     */
    private val isLibverify = presenter is LibverifyView
    private var codeState: ParcelableItem = codeState
    /**
     * Stays null until trackVerificationSuccess sets it; after that, getFlow returns it instead of
     * deriving a flow.
     */
    private var flow: VerificationStatFlow? = null

    /**
     * Kotlin runs initializers in textual order, so this block must stay below the three
     * properties. Above them, sendFunnelEvent would see a null codeState and a false isLibverify.
     */
    init {
        trackScreen(
            screen = when (codeState) {
                is CodeState.CodeInputState -> EventScreen.CALLRESET_WARNING
                else -> EventScreen.VERIFICATION_PHONE_VERIFY
            }
        )
    }

    fun getFlow(): VerificationStatFlow {
        // Used as an expression without an else branch, so each new VerificationState subtype
        // needs a branch here and in the factor mapping in sendFunnelEvent.
        return flow ?: when (val info = info) {
            is VerificationState.AuthStateVerification ->
                VerificationStatFlow.AUTH
            is VerificationState.FlaggedTextState ->
                VerificationStatFlow.VALIDATION
            is VerificationState.VerificationDataState ->
                VerificationStatFlow.AUTH
            is VerificationState.VerificationDataWithStats -> {
                // Only this state can yield SIGN_UP before trackVerificationSuccess runs, and only
                // when its flag is true.
                if (info.statStartedFromReg.value) {
                    VerificationStatFlow.SIGN_UP
                } else {
                    VerificationStatFlow.AUTH
                }
            }
            is VerificationState.ScreenDataVerification ->
                VerificationStatFlow.AUTH
        }
    }

    fun trackVerificationSuccess(needRegistrationStat: Boolean) {
        // A derived VALIDATION flow is kept; otherwise true gives AUTH and false gives SIGN_UP.
        // Example: a registration-started state with needRegistrationStat true is pinned to AUTH,
        // not its derived SIGN_UP.
        if (getFlow() == VerificationStatFlow.VALIDATION) {
            flow = VerificationStatFlow.VALIDATION
        } else if (needRegistrationStat) {
            flow = VerificationStatFlow.AUTH
        } else if (!needRegistrationStat) {
            flow = VerificationStatFlow.SIGN_UP
        }
        // Runs after the flow is pinned, so these items carry the new flow, and it is sent before
        // the success event.
        sendFunnelEvent()

        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.PHONE_SUCCESS_VERIFICATION)
    }

    /**
     * The type branches are checked in order, so the first matching state wins. For example, a
     * TimedKindState with a libverify presenter gives CALL_LIBVERIFY, and any state not listed
     * gives SMS. Only AuthStateVerification counts as the second factor; every other verification
     * state is the first.
     */
    fun sendFunnelEvent() {
        // The screen here follows codeState, as in the init block, not any screen passed to
        // trackScreen.
        RegistrationFunnelsTracker.trackScreenItems(
            when (codeState) {
                is CodeState.CodeInputState -> EventScreen.CALLRESET_WARNING
                else -> EventScreen.VERIFICATION_PHONE_VERIFY
            },
            arrayListOf(
                getFlow().toRegistrationField(),
                when (codeState) {
                    is CodeState.ResendState -> VerificationStatType.APP
                    is CodeState.TaggedKindState -> VerificationStatType.EMAIL
                    is CodeState.RepeatState -> (if (isLibverify) VerificationStatType.SMS_LIBVERIFY else VerificationStatType.SMS)
                    is CodeState.TimedKindState, is CodeState.CodeInputState -> (if (isLibverify) VerificationStatType.CALL_LIBVERIFY else VerificationStatType.CALL)
                    is CodeState.MobileIdState -> VerificationStatType.MOBILEID_LIBVERIFY
                    is CodeState.SmsCodeState -> VerificationStatType.CALLIN_LIBVERIFY
                    is CodeState.CountedState -> VerificationStatType.PUSH
                    else -> VerificationStatType.SMS
                }.toRegistrationField(),
                when (info) {
                    is VerificationState.AuthStateVerification -> VerificationStatFactor.SECOND
                    is VerificationState.VerificationDataState -> VerificationStatFactor.FIRST
                    is VerificationState.VerificationDataWithStats -> VerificationStatFactor.FIRST
                    is VerificationState.FlaggedTextState -> VerificationStatFactor.FIRST
                    is VerificationState.ScreenDataVerification -> VerificationStatFactor.FIRST
                }.toRegistrationField(),
            )
        )
    }

    /** A request for the code (again) failed. */
    fun onResendSmsFailed() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.RESEND_SMS_CODE_FAILED)

    /** The server answered that the code was sent already. */
    fun onVerificationSmsAlreadySent() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ALERT_SMS_ALREADY_SEND)

    /** The user may not be sent a code: no way to verify is left. */
    fun onNoAvailableFactors() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ALERT_NO_AVAILABLE_FACTORS)

    /**
     * Sends the screen items first, then the screen event for the given screen.
     */
    fun trackScreen(screen: EventScreen) {
        sendFunnelEvent()
        RegistrationFunnel.trackScreen(RegistrationFunnel, screen)
    }
}
