package com.vk.auth.validation.internal

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import api.request.SuperappBridgeHelper
import com.vk.auth.AuthFlowHelper
import com.vk.auth.FunctionConsumer
import com.vk.auth.base.DialogClickListener
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.utils.CommonErrorRxUtils
import com.vk.auth.createvkemail.ForwardingConsumer
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthModel
import com.vk.auth.utils.VkErrorMapper
import com.vk.auth.validation.PhoneValidationEvent
import com.vk.auth.validation.PhoneValidationResult
import com.vk.auth.validation.ValidationInfoScreen
import com.vk.auth.validation.ValidationScreenActions
import com.vk.auth.validation.ValidationScreenData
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
import com.vk.superapp.core.extensions.withProgressObservable
import com.vk.superapp.core.utils.VKCLogger
import contexts.ActivityContextResolver
import disposables.DisposableBag
import errorhandling.CommonErrorHandler
import errorhandling.DelegatingErrorHandler
import observers.CallbackSingleObserver
import rxutils.RxDisposables
import schedulers.MainThreadScheduler
import java.util.ArrayList

internal class PhoneValidationPresenter(
    private val router: ValidationScreenActions,
    private val compositeDisposable: DisposableBag?,
    private val validationErrorListener: (VkPhoneValidationErrorReason) -> Unit
) : ValidationCallbacks {
    /**
     * Must be assigned before any call that reaches requireView() or commonErrorHandler; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: ValidationScreen
    private val skipState: PhoneValidationFunnel = PhoneValidationFunnel()
    private val context: Context = AuthLibBridge.getContext()
    private val authModel: AuthModel = AuthLibBridge.getAuthModel()
    /**
     * Built lazily because it needs the view's error delegate, which does not exist until view is
     * assigned. Once built, it keeps that first view's delegate even if view is reassigned later.
     */
    private val commonErrorHandler: Lazy<CommonErrorHandler> = lazy {
        val delegate: DefaultCommonApiErrorViewDelegate =
            requireView().errorDelegate
        DelegatingErrorHandler(delegate)
    }

    override fun openValidationInfo(metaInfo: HourTariff) {
        router.openInfo(
            ValidationInfoScreen(
                metaInfo.info
            )
        )
    }

    /**
     * Throws ClassCastException if view is a ValidationScreen other than PhoneValidationView.
     */
    private fun requireView(): PhoneValidationView =
        view as PhoneValidationView

    /**
     * The param flag controls both the progress dialog and the error alert. With false, a failure
     * only reaches validationErrorListener. The same flag is passed on as onValidationResult's
     * skipBehaviour, so a follow-up validatePhone shows progress only if this check did.
     */
    override fun requestValidationCheck(sessionId: Boolean, code: Long?, param: Boolean) {
        val observable =
            SuperappBridgeHelper.getApiBridge().phoneValidation.checkValidation(sessionId, code)
                .observeOn(MainThreadScheduler.mainThread())
        val obs = if (param) {
            val view = requireView()
            observable.withProgress(
                view.activity,
                view.dismissibleFactory
            )
        } else observable
        RxDisposables.add(
            compositeDisposable,
            CommonErrorRxUtils.subscribeSingle(
                obs,
                commonErrorHandler.value,
                { validationCheckResponse ->
                    VKCLogger.log("Phone validation check $validationCheckResponse")
                    val result = PhoneValidationResult.fromResponse(validationCheckResponse)
                    onValidationResult(result, param)
                },
                { commonError ->
                    val error = commonError.error
                    VKCLogger.logError(error)
                    if (param) {
                        commonError.handleError(ShowErrorAlertAction(this, error))
                    }
                    // Runs whether or not the alert was shown, so the listener always hears about
                    // API failures.
                    validationErrorListener.invoke(VkPhoneValidationErrorReason.API)
                },
                null
            )
        )
    }

    /**
     * The funnel state and the error event are tracked before mapping. They are recorded even when
     * the mapper says to skip any visible message.
     */
    fun handleError(error: Throwable) {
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
                val title = activity.getString(2132083876)
                val buttonText = activity.getString(2132084335)
                val alertData: VkAlertData.DialogInfo =
                    VkAlertData.DialogInfo(
                        title = title,
                        message = message,
                        positiveButton = VkAlertData.Action(buttonText)
                    )
                val superappUiRouterBridge: SuperappUiRouterBridge =
                    SuperappBridgeHelper.getUiRouterBridge()
                (superappUiRouterBridge as StackSuperrappUiRouter).showAlert(
                    activity,
                    alertData,
                    AlertCallback(EmptyAlertAction)
                )
            }
        }
    }

    /**
     * forceSms is always false here. The progress overlay wraps the stream only when showProgress
     * is set.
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
        if (showProgress) {
            val view = requireView()
            observable = observable.withProgressObservable(
                view.activity,
                view.dismissibleFactory
            )
        }
        RxDisposables.add(
            compositeDisposable,
            CommonErrorRxUtils.subscribeObservable(
                observable,
                commonErrorHandler.value,
                OnValidatePhoneSuccess(this, isResend, isAuth, phoneMask),
                OnValidatePhoneError(this, sid, isResend, isAuth, phoneMask, showProgress),
                null
            )
        )
    }

    /**
     * Sends the skip request for metaInfo.sid. Success reports LATER. Failure reports API, then
     * shows an alert whose dismiss action receives metaInfo.
     */
    override fun showPhoneValidation(metaInfo: HourTariff) {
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
                val title = activity.getString(2132083876)
                val buttonText = activity.getString(2132084335)
                val alertData: VkAlertData.DialogInfo =
                    VkAlertData.DialogInfo(
                        title = title,
                        message = message,
                        positiveButton = VkAlertData.Action(buttonText)
                    )
                val superappUiRouterBridge: SuperappUiRouterBridge =
                    SuperappBridgeHelper.getUiRouterBridge()
                (superappUiRouterBridge as StackSuperrappUiRouter).showAlert(
                    activity,
                    alertData,
                    AlertCallback(onDismiss)
                )
            }
        )
    }

    /**
     * Marks the unlink alert as closed in the funnel state.
     */
    override fun release() {
        skipState.onAlertUnlinkPhoneClosed()
    }

    /**
     * Any behaviour other than these three is ignored.
     */
    override fun onSkipBehaviour(metaInfo: HourTariff) {
        val state = skipState
        when (metaInfo.skipBehaviour) {
            PhoneValidationContract.SkipBehaviour.LOGOUT -> {
                // The logout is started before the funnel tracking and before the listener hears
                // LOGOUT.
                SuperappBridgeHelper.getAccountBridge().logout(LogoutReason.PHONE_VALIDATION_DECLINED)
                trackSkipState(state)
                RegistrationFunnelsTracker.trackEvent(
                    SchemeStatSak.TypeRegistrationItem.EventType.SERVICE_LOGOUT
                )
                validationErrorListener.invoke(VkPhoneValidationErrorReason.LOGOUT)
            }

            PhoneValidationContract.SkipBehaviour.UNLINK -> {
                trackSkipState(state)
                RegistrationFunnel.onScreenOpened(SchemeStatSak.EventScreen.ALERT_UNLINK_PHONE_NUMBER)
                val view = requireView()
                val obfuscationSymbol: Char = '\u00b7'
                val replaceBy: Char = '*'
                val phoneMask = metaInfo.phoneMask
                // The mask's asterisks are shown as middle dots in the dialog title
                val str: String? = if (phoneMask != null) {
                    phoneMask.replace(
                        replaceBy,
                        obfuscationSymbol,
                        false
                    )
                } else null
                // A null mask yields an empty number in the dialog title rather than a crash.
                val phoneNumber: String = str ?: ""
                val activity: Context = view.activity
                VkBaseAlertDialog.Builder(ActivityContextResolver.resolve(activity))
                    .setTitle(
                        activity.getString(2132084634, phoneNumber)
                    )
                    .setMessage(activity.getString(2132084633))
                    .setPositiveButton(
                        2132084625,
                        PhoneValidationDialogClickListener(view, metaInfo)
                    )
                    .setNegativeButton(2132084618, DialogClickListener(1, view))
                    .show()
            }

            PhoneValidationContract.SkipBehaviour.NOTHING -> {
                subscribeOrFail(
                    metaInfo.sid,
                    {
                        skipState.onValidationSkipped()
                        validationErrorListener.invoke(VkPhoneValidationErrorReason.LATER)
                    },
                    PresenterErrorHandler(this)
                )
            }

            else -> Unit
        }
    }

    override fun unlinkPhone(metaInfo: HourTariff) {
        subscribeOrFail(
            metaInfo.sid,
            { validationErrorListener.invoke(VkPhoneValidationErrorReason.UNLINK) },
            PresenterErrorHandler(this)
        )
    }

    /**
     * A resend always shows progress and passes isResend = true.
     */
    override fun onResendRequested(metaInfo: HourTariff) {
        metaInfo.skipBehaviour.canSkip()
        validatePhone(metaInfo.phoneMask, metaInfo.sid, true, true, metaInfo.isAuth)
    }

    override fun onValidationResult(result: PhoneValidationResult, skipBehaviour: Boolean) {
        val state = skipState
        when (result) {
            is PhoneValidationResult.PhoneMaskResult -> {
                val phoneResult = result
                // Skipping is disabled before a new validation starts. This branch is not a
                // resend, so isResend is false.
                state.canSkip = false
                validatePhone(phoneResult.phoneMask, phoneResult.sid, skipBehaviour, false, phoneResult.isAuth)
            }

            is PhoneValidationResult.SidResult -> {
                val sidResult = result
                // The validation screen opens with the returned sid.
                val routerModel = ValidationScreenData.Phone(
                    sidResult.sid,
                    false, sidResult.isAuth, null
                )
                router.openValidation(routerModel, false)
            }

            is PhoneValidationResult.SkipBehaviourResult -> {
                val behaviourResult = result
                // canSkip is updated before tracking, so the funnel records the value for the
                // screen about to open.
                state.canSkip = behaviourResult.skipBehaviour.canSkip()
                trackSkipState(state)
                RegistrationFunnel.onScreenOpened(SchemeStatSak.EventScreen.VERIFICATION_ASK_NUMBER)
                val view = requireView()
                val phoneMask = behaviourResult.phoneMask
                val isAuth = behaviourResult.isAuth
                val sid = behaviourResult.sid
                val behaviour = behaviourResult.skipBehaviour
                val info = behaviourResult.info
                view.showValidation(
                    HourTariff(
                        behaviour,
                        sid,
                        phoneMask,
                        info,
                        isAuth
                    )
                )
            }

            is PhoneValidationResult.SuccessResult -> {
                // Success notifies every registered auth callback. validationErrorListener is not
                // called.
                AuthCallbackRegistry.notifyCallbacks {
                    it.onPhoneValidationCompleted(PhoneValidationEvent.Success)
                }
            }

            else -> validationErrorListener.invoke(VkPhoneValidationErrorReason.API)
        }
    }

    /**
     * Issues the skip request for sid and always shows progress, so view must already be set. The
     * observer joins compositeDisposable, so clearing that bag cancels the request and neither
     * callback runs.
     */
    fun subscribeOrFail(
        sid: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val observable = SuperappBridgeHelper.getApiBridge().phoneValidation.skipValidation(sid)
            .observeOn(MainThreadScheduler.mainThread())
        val view = requireView()
        val single = observable.withProgress(
            view.activity,
            view.dismissibleFactory
        )
        val observer = CallbackSingleObserver(
            FunctionConsumer(3, OnSkipRequestSuccess(onSuccess, this)),
            ForwardingConsumer(OnSkipRequestError(onError), 3)
        )
        single.subscribe(observer)
        RxDisposables.add(compositeDisposable, observer)
    }

    /**
     * Sends one CAN_SKIP field with empty strings in its other slots. It is always filed under
     * VERIFICATION_ASK_NUMBER, whichever screen is currently open.
     */
    private fun trackSkipState(state: PhoneValidationFunnel) {
        val list = ArrayList<SchemeStatSak.RegistrationFieldItem>()
        list.add(
            SchemeStatSak.RegistrationFieldItem(
                SchemeStatSak.RegistrationFieldItem.Name.CAN_SKIP,
                "",
                "",
                RegistrationItemsHelper.toStatValue(state.canSkip)
            )
        )
        RegistrationFunnelsTracker.updateScreenFields(SchemeStatSak.EventScreen.VERIFICATION_ASK_NUMBER, list)
    }
}
