/*
 * Drives phone-number validation in the auth flow: it asks the API whether the phone must be
 * checked, starts the SMS validation, and runs the skip, unlink and logout choices the screen
 * offers. Each API call is an Rx chain observed on the main thread, optionally wrapped in a
 * progress dialog, and registered in the shared disposable container. Check results become a
 * PhoneValidationResult that onValidationResult routes to the screen, to another validatePhone
 * call, or to the auth callbacks. A PhoneValidationFunnel holds the skip state that the
 * registration funnel tracker reports, and every failure or decline is also reported to the caller
 * through validationErrorListener.
 */
package com.vk.auth.validation.internal

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import bridges.SuperappBridges
import com.vk.auth.AuthFlowHelper
import com.vk.auth.base.DialogClickListener
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.utils.CommonErrorRxUtils
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthModel
import com.vk.auth.utils.VkErrorMapper
import com.vk.auth.validation.fullscreen.helper.PhoneValidationPendingEvent
import com.vk.auth.validation.PhoneValidationResult
import com.vk.auth.validation.ValidationOfferData
import com.vk.auth.validation.ValidationScreenActions
import com.vk.auth.validation.ValidatePhoneResultBase
import com.vk.auth.validation.VkPhoneValidationErrorReason
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.registration.funnels.RegistrationItemsHelper
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.bridges.LogoutReason
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.VkAlertData
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.core.extensions.withProgress
import com.vk.superapp.core.utils.VKCLogger
import themes.ActivityContextResolver
import com.vk.auth.utils.SuperappAlertCallbacks
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.errors.ui.ErrorViewMapper
import errorhandling.DelegatingErrorHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.ArrayList

/**
 * The router shows the fullscreen offer and validation errors. When the disposable container is
 * null, subscriptions are not stored anywhere the caller can dispose. The listener receives one
 * reason per declined or failed path: API, LATER, LOGOUT or UNLINK.
 */
internal class PhoneValidationPresenter(
    val router: ValidationScreenActions,
    private val compositeDisposable: CompositeDisposable?,
    private val validationErrorListener: (VkPhoneValidationErrorReason) -> Unit
) : ValidationCallbacks {
    /**
     * Must be assigned before any call that reaches requireView or commonErrorHandler, and must be
     * a PhoneValidationView, because requireView casts it.
     */
    lateinit var view: ValidationScreen
    /**
     * Holds canSkip and the skip or alert-closed transitions; trackSkipState reports its canSkip
     * value.
     */
    private val skipState: PhoneValidationFunnel = PhoneValidationFunnel()
    private val context: Context = AuthLibBridge.context
    private val authModel: AuthModel = AuthLibBridge.authModel
    /**
     * Built on the first .value access, which happens when requestValidationCheck or validatePhone
     * subscribes, so the view's error delegate is read then and reused afterwards.
     */
    private val commonErrorHandler: Lazy<ErrorViewMapper> = lazy {
        val delegate: DefaultCommonApiErrorViewDelegate =
            requireView().errorDelegate
        DelegatingErrorHandler(delegate)
    }

    /**
     * Only the extra payload of the details reaches the fullscreen offer; the sid, mask and skip
     * behaviour are dropped.
     */
    override fun openValidationInfo(metaInfo: ValidationDetails) {
        router.showFullscreenOffer(
            ValidationOfferData(
                metaInfo.extra
            )
        )
    }

    /**
     * Throws if view is unset (lateinit) or is not a PhoneValidationView.
     */
    private fun requireView(): PhoneValidationView =
        view as PhoneValidationView

    /**
     * sessionId and code go to the API unchanged; param decides both whether a progress dialog is
     * shown and whether errors are shown to the user.
     */
    override fun requestValidationCheck(sessionId: Boolean, code: Long?, param: Boolean) {
        val observable =
            SuperappBridges.getApiBridge().phoneValidation.validatePhoneCheck(sessionId, code)
                .observeOn(AndroidSchedulers.mainThread())
        val obs = if (param) {
            val view = requireView()
            observable.withProgress(
                view.activity,
                view.dismissibleFactory
            )
        } else observable
        compositeDisposable?.add(
            CommonErrorRxUtils.subscribeWithCommonErrorsDefault(
                obs.toObservable(),
                commonErrorHandler.value,
                { validationCheckResponse ->
                    VKCLogger.logDebug("Phone validation check $validationCheckResponse")
                    // The response is mapped to a result type, and param is passed on as the
                    // progress flag, so a follow-up validatePhone shows progress only when this
                    // check did.
                    val result = PhoneValidationResult.ValidationResultFactory.fromResponse(validationCheckResponse)
                    onValidationResult(result, param)
                },
                { commonError ->
                    val error = commonError.error
                    VKCLogger.logThrowable(error)
                    // Without param the failure is only logged, with no UI; the listener hears API
                    // in both cases.
                    if (param) {
                        commonError.handleError(ShowErrorAction(this, error))
                    }
                    validationErrorListener.invoke(VkPhoneValidationErrorReason.API)
                }
            )
        )
    }

    /**
     * Tracks the current canSkip and the "something went wrong" event before anything is shown, so
     * tracking happens even when the mapped error is skipped.
     */
    fun showValidatePhoneError(error: Throwable) {
        trackSkipState(skipState)
        RegistrationFunnelsTracker.trackEvent(
            SchemeStatSak.TypeRegistrationItem.EventType.ALERT_SOMETHING_WENT_WRONG
        )
        val view = requireView()
        val mapper = VkErrorMapper.toVkError(context, error, true)
        if (!mapper.shouldSkip) {
            val activity: FragmentActivity = view.activity
            val message: String = mapper.text
            if (mapper.isToast) {
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, message, 0).show()
            } else {
                val title = activity.getString(R.string.vk_error_dialog_title)
                val buttonText = activity.getString(R.string.vk_error_dialog_ok)
                val alertData: VkAlertData.Dialog =
                    VkAlertData.Dialog(
                        title = title,
                        message = message,
                        actionButton = VkAlertData.Action(buttonText)
                    )
                // The alert has no-op callbacks, so closing it doesn't change the presenter's
                // state.
                val superappUiRouterBridge: SuperappUiRouterBridge =
                    SuperappBridges.getUiRouterBridge()
                (superappUiRouterBridge as StackSuperrappUiRouter<*>).showAlertDialog(
                    activity,
                    alertData,
                    SuperappAlertCallbacks({}, {})
                )
            }
        }
    }

    /**
     * Starts SMS validation for the sid, never forcing SMS. isResend and phoneMask go only to the
     * success handler, and showProgress goes to both the progress wrapper and the error handler.
     */
    fun validatePhone(
        phoneMask: String?,
        sid: String,
        showProgress: Boolean,
        isResend: Boolean,
        isAuth: Boolean
    ) {
        var observable = AuthFlowHelper.startPhoneValidation(
            AuthFlowHelper.PhoneValidationParams(sid, forceSms = false, isAuth = isAuth)
        )
        // The observable is wrapped only here, so the progress dialog lives exactly as long as the
        // request.
        if (showProgress) {
            val view = requireView()
            observable = observable.withProgress(
                view.activity,
                view.dismissibleFactory
            )
        }
        compositeDisposable?.add(
            CommonErrorRxUtils.subscribeWithCommonErrorsDefault(
                observable,
                commonErrorHandler.value,
                ValidatePhoneResultHandler(this, isResend, isAuth, phoneMask),
                OnValidatePhoneError(this, showProgress)
            )
        )
    }

    /**
     * Asks the API to skip the check for this sid. On success the caller hears LATER and the
     * funnel records the skip. On failure the caller hears API and an error alert opens whose
     * dismiss and action both run ErrorAlertAction with the same details.
     */
    override fun showPhoneValidation(metaInfo: ValidationDetails) {
        subscribeOrFail(
            metaInfo.sid,
            {
                validationErrorListener.invoke(VkPhoneValidationErrorReason.LATER)
                skipState.onValidationSkipped()
            },
            { error ->
                validationErrorListener.invoke(VkPhoneValidationErrorReason.API)
                trackSkipState(skipState)
                RegistrationFunnelsTracker.trackEvent(
                    SchemeStatSak.TypeRegistrationItem.EventType.ALERT_SOMETHING_WENT_WRONG
                )
                val vkError = VkErrorMapper.toVkError(
                    context,
                    error,
                    true
                )
                val phoneValidationView: PhoneValidationView = requireView()
                val message: String = vkError.text
                val onDismiss = PhoneValidationView.ErrorAlertAction(phoneValidationView, metaInfo)
                val activity: FragmentActivity = phoneValidationView.activity
                val title = activity.getString(R.string.vk_error_dialog_title)
                val buttonText = activity.getString(R.string.vk_error_dialog_ok)
                val alertData: VkAlertData.Dialog =
                    VkAlertData.Dialog(
                        title = title,
                        message = message,
                        actionButton = VkAlertData.Action(buttonText)
                    )
                val superappUiRouterBridge: SuperappUiRouterBridge =
                    SuperappBridges.getUiRouterBridge()
                (superappUiRouterBridge as StackSuperrappUiRouter<*>).showAlertDialog(
                    activity,
                    alertData,
                    SuperappAlertCallbacks(onDismiss, onDismiss)
                )
            }
        )
    }

    /**
     * Only records in the funnel that the unlink alert was closed; subscriptions in the container
     * are left as they are.
     */
    override fun release() {
        skipState.onAlertUnlinkPhoneClosed()
    }

    /**
     * Routes the user's skip choice. The LOGOUT, UNLINK and NOTHING branches each report canSkip
     * first, except NOTHING, which only tracks inside the error path of subscribeOrFail. Any other
     * behaviour does nothing.
     */
    override fun onSkipBehaviour(metaInfo: ValidationDetails) {
        val state = skipState
        when (metaInfo.skipBehaviour) {
            PhoneValidationContract.SkipBehaviour.LOGOUT -> {
                // Logs out the current user with the declined reason before reporting LOGOUT to
                // the caller.
                SuperappBridges.getAccountBridge().run { logout(LogoutReason.PHONE_VALIDATION_DECLINED, getUserId()) }
                trackSkipState(state)
                RegistrationFunnelsTracker.trackEvent(
                    SchemeStatSak.TypeRegistrationItem.EventType.SERVICE_LOGOUT
                )
                validationErrorListener.invoke(VkPhoneValidationErrorReason.LOGOUT)
            }

            PhoneValidationContract.SkipBehaviour.UNLINK -> {
                trackSkipState(state)
                RegistrationFunnel.trackScreenOpen(SchemeStatSak.EventScreen.ALERT_UNLINK_PHONE_NUMBER)
                val view = requireView()
                val obfuscationSymbol: Char = '\u00b7'
                val replaceBy: Char = '*'
                // Example: a mask "+7 *** ***-**-12" is shown as "+7 ··· ···-··-12"; the match is
                // case-sensitive.
                val phoneMask = metaInfo.phoneMask
                // The mask's asterisks are shown as middle dots in the dialog title
                val str: String? = if (phoneMask != null) {
                    phoneMask.replace(
                        replaceBy,
                        obfuscationSymbol,
                        false
                    )
                } else null
                // A null mask gives an empty number in the dialog title instead of failing.
                val phoneNumber: String = str ?: ""
                val activity: Context = view.activity
                // The positive button hands the view and the details to
                // PhoneValidationDialogClickListener; the negative one uses the shared
                // DialogClickListener.
                VkBaseAlertDialog.Builder(ActivityContextResolver.resolve(activity))
                    .setTitle(
                        activity.getString(R.string.vk_phone_validation_dialog_title, phoneNumber)
                    )
                    .setMessage(activity.getString(R.string.vk_phone_validation_dialog_message))
                    .setPositiveButton(
                        R.string.vk_phone_validation_dialog_positive,
                        PhoneValidationDialogClickListener(view, metaInfo)
                    )
                    .setNegativeButton(R.string.vk_phone_validation_dialog_negative, DialogClickListener(1, view))
                    .show()
            }

            // Same skip request as showPhoneValidation, but failures go through
            // PhoneValidationFunctionAdapter instead of the inline alert.
            PhoneValidationContract.SkipBehaviour.NOTHING -> {
                subscribeOrFail(
                    metaInfo.sid,
                    {
                        skipState.onValidationSkipped()
                        validationErrorListener.invoke(VkPhoneValidationErrorReason.LATER)
                    },
                    PhoneValidationFunctionAdapter(this)
                )
            }

            else -> Unit
        }
    }

    /**
     * Unlinking reuses the skip request; only the reason on success differs (UNLINK).
     */
    override fun unlinkPhone(metaInfo: ValidationDetails) {
        subscribeOrFail(
            metaInfo.sid,
            { validationErrorListener.invoke(VkPhoneValidationErrorReason.UNLINK) },
            PhoneValidationFunctionAdapter(this)
        )
    }

    override fun onResendRequested(metaInfo: ValidationDetails) {
        metaInfo.skipBehaviour.canSkip()
        // A resend always shows progress, is flagged as a resend, and uses the details' skippable
        // value as isAuth.
        validatePhone(metaInfo.phoneMask, metaInfo.sid, true, true, metaInfo.skippable)
    }

    /**
     * skipBehaviour here is the progress flag from requestValidationCheck, not a skip rule.
     */
    override fun onValidationResult(result: PhoneValidationResult, skipBehaviour: Boolean) {
        val state = skipState
        when (result) {
            is PhoneValidationResult.PhoneMaskResult -> {
                val phoneResult = result
                // A mask result means a code must be sent, so skipping is turned off before
                // validation starts, and this is not treated as a resend.
                state.canSkip = false
                validatePhone(phoneResult.phoneMask, phoneResult.sid, skipBehaviour, false, phoneResult.skippable)
            }

            is PhoneValidationResult.SidResult -> {
                val sidResult = result
                // The sid result goes straight to the router's validation error screen with the
                // result's skippable flag.
                val routerModel = ValidatePhoneResultBase.ValidatedSidResult(
                    sidResult.sid,
                    false, sidResult.skippable, null
                )
                router.showValidationError(routerModel, false)
            }

            is PhoneValidationResult.SkipBehaviourResult -> {
                val behaviourResult = result
                // canSkip follows the server's behaviour and is tracked before the ask-number
                // screen is logged, so the funnel sees the value for this screen.
                state.canSkip = behaviourResult.skipBehaviour.canSkip()
                trackSkipState(state)
                RegistrationFunnel.trackScreenOpen(SchemeStatSak.EventScreen.VERIFICATION_ASK_NUMBER)
                val view = requireView()
                val phoneMask = behaviourResult.phoneMask
                val isAuth = behaviourResult.skippable
                val sid = behaviourResult.sid
                val behaviour = behaviourResult.skipBehaviour
                val info = behaviourResult.extra
                // The result's skippable value fills the details' last field, which
                // onResendRequested later passes as isAuth.
                view.showValidation(
                    ValidationDetails(
                        behaviour,
                        sid,
                        phoneMask,
                        info,
                        isAuth
                    )
                )
            }

            is PhoneValidationResult.FlagResult -> {
                // Completion is sent as Success to every registered auth callback; the error
                // listener is not called.
                AuthCallbackRegistry.dispatch {
                    it.onPhoneValidationCompleted(PhoneValidationPendingEvent.Success)
                }
            }

            else -> validationErrorListener.invoke(VkPhoneValidationErrorReason.API)
        }
    }

    /**
     * Always shows progress, so it needs the view. Success is handled by
     * PhoneValidationSkipHandler, which gets onSuccess and this presenter; errors go straight to
     * onError without the common error handler.
     */
    fun subscribeOrFail(
        sid: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val observable = SuperappBridges.getApiBridge().phoneValidation.validatePhoneCheckSkip(sid)
            .observeOn(AndroidSchedulers.mainThread())
        val view = requireView()
        val single = observable.withProgress(
            view.activity,
            view.dismissibleFactory
        )
        val observer = single.subscribe(PhoneValidationSkipHandler(onSuccess, this), onError)
        compositeDisposable?.add(observer)
    }

    /**
     * Sends a single CAN_SKIP item with the funnel's formatted boolean, always under the
     * ask-number screen, whichever path calls it.
     */
    private fun trackSkipState(state: PhoneValidationFunnel) {
        val list = ArrayList<SchemeStatSak.RegistrationFieldItem>()
        list.add(
            SchemeStatSak.RegistrationFieldItem(
                SchemeStatSak.RegistrationFieldItem.Name.CAN_SKIP,
                "",
                "",
                RegistrationItemsHelper.formatBoolean(state.canSkip)
            )
        )
        RegistrationFunnelsTracker.trackScreenItems(SchemeStatSak.EventScreen.VERIFICATION_ASK_NUMBER, list)
    }
}
