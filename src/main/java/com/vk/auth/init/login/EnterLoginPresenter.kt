/*
 * Drives the login-entry screen. It sends the trimmed login to auth.validateAccount and routes the
 * user by the response: to a method selector when a next step is given and multi-account is
 * allowed, to a passkey screen when passkey is the first flow, or to phone validation or a
 * fullscreen password screen for the known flow lists; anything else is treated as user not found.
 * Saved credentials are requested once, on the first attachView, and come back through
 * onActivityResult. applyCredentials stores the saved password and sets smartLockUsed, which makes
 * the next check send force_password; setLogin clears both. Every Rx subscription is added to
 * disposables().
 */
package com.vk.auth.init.login

import android.app.Activity
import android.content.Intent
import com.vk.api.generated.auth.dto.AuthValidateAccountSupportedWaysDto
import com.vk.auth.PhoneValidationHelper
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.commonerror.delegate.CommonErrorCallbacks
import com.vk.auth.commonerror.utils.CommonErrorRxUtils
import com.vk.auth.credentials.Credentials
import com.vk.auth.fullscreenpassword.FullscreenPasswordParams
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthStatSender
import com.vk.auth.passkey.PasskeyAlternative
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.passkey.PasskeyAvailabilityResolver
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.auth.utils.VkPhoneFormatUtils.PhoneFormatterMode
import com.vk.auth.verification.base.stats.VerificationStatFlow
import com.vk.auth.verification.otp.method_selector.data.AdditionalVerificationMethods
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import com.vk.di.getComponent
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem.EventType
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.contract.ValidateAccountResponseMapper
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.AuthSupportedWay
import com.vk.superapp.api.dto.auth.validateaccount.VkAuthValidateAccountResponse
import com.vk.superapp.api.dto.auth.validateaccount.VkAuthValidateAccountResponse.NextStep
import com.vk.superapp.api.dto.auth.validateaccount.VkAuthValidateAccountResponse.NextStep.VerificationMethod
import com.vk.superapp.api.dto.auth.validateaccount.VkAuthValidateAccountResponse.ValidateAccountFlow
import com.vk.superapp.api.generated.ApiRequest
import com.vk.superapp.core.utils.VKCLogger
import com.vk.superapp.multiaccount.api.MultiAccountComponent
import com.vk.toggle.anonymous.SakFeatures
import scopes.ScopeHolder
import errorlog.CommonErrorLogger
import errors2.ApiErrorHandler
import events.AuthEvent
import parsers.ResponseParser
import requests.configureRequest
import requests.toApiCommand
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import auth.model.VkAuthCredentials

class EnterLoginPresenter : BaseAuthPresenter<EnterLoginView>, EnterLoginContract {

    /**
     * Public so PhoneLoginSuccessCallback can hand a phone-first validation result to
     * onPhoneValidated.
     */
    val phoneAuthHelper = PhoneAuthHelper(context, authModel, authEvents())
    /**
     * Lazy, so it is evaluated only when a validateAccount response first needs it, and the result
     * is cached after that. When multiAccountEnabled is false it is true without looking up any
     * component. Otherwise it calls the MultiAccountComponent's enabledProvider once.
     */
    private val multiAccountAllowed = lazy {
        !multiAccountEnabled || getComponent(ScopeHolder.wrap(this), MultiAccountComponent::class)
            .enabledProvider
            .invoke()
    }

    /**
     * The JVM setter is renamed so it does not clash with the contract override setLogin(String),
     * which also clears the saved-credential state.
     */
    @set:JvmName("setLoginText")
    var login = ""
    /**
     * Set by applyCredentials and cleared by setLogin. checkAccount sends it as force_password.
     */
    var smartLockUsed = false
    /**
     * Keeps attachView from requesting credentials again when a view is attached a second time to
     * the same presenter.
     */
    var credentialsRequested = false

    private val multiAccountEnabled: Boolean

    /**
     * When null, attachView requests nothing and parseCredential yields null. onActivityResult
     * then still claims the two credential codes but takes no action.
     */
    private val credentialsManager: Credentials.CredentialsProvider?

    constructor(credentialsManager: Credentials.CredentialsProvider?, multiAccountEnabled: Boolean) {
        this.credentialsManager = credentialsManager
        this.multiAccountEnabled = multiAccountEnabled
    }

    /**
     * Reached from SmartLockAgreeCallback after confirmation, or directly for request code 16844.
     * The password and flag are written after view?.setLogin, so a setLogin call on this presenter
     * made during that view update would not clear them. checkAccount then runs with
     * force_password true.
     */
    fun applyCredentials(credential: VkAuthCredentials) {
        RegistrationFunnelsTracker.trackEvent(EventType.SMART_LOCK_USE_AGREED)
        view?.setLogin(credential.username)
        signUpDataHolder.smartLockPassword = credential.password
        smartLockUsed = true
        checkAccount()
    }

    override fun releaseCallback() {
        AuthLibBridge.config.releaseListener?.release(context)
    }

    /**
     * Maps the server's next-step verification method to a screen. crop is true only on the
     * phone-login path, where the number is formatted. When next or its method is null, the error
     * is logged and nothing opens.
     */
    private fun handleMethodSelector(
        screenPhone: String,
        sid: String,
        next: NextStep?,
        crop: Boolean,
    ) {
        if (next == null) {
            VKCLogger.logError("[PhoneValidationManager] null next_step for method selector flow")
            return
        }
        // Typed as Enum<*> because LIBVERIFY maps into AdditionalVerificationMethods, not
        // VerificationMethodTypes. The code below therefore branches on the enum type first.
        val verificationMethod: Enum<*> = when (next.verificationMethod) {
            VerificationMethod.CALLRESET -> VerificationMethodTypes.CALLRESET
            VerificationMethod.CODEGEN -> VerificationMethodTypes.CODEGEN
            VerificationMethod.EMAIL -> VerificationMethodTypes.EMAIL
            VerificationMethod.PASSKEY -> VerificationMethodTypes.PASSKEY
            VerificationMethod.PASSWORD -> VerificationMethodTypes.PASSWORD
            VerificationMethod.PUSH -> VerificationMethodTypes.PUSH
            VerificationMethod.RESERVE_CODE -> VerificationMethodTypes.RESERVE_CODE
            VerificationMethod.SMS -> VerificationMethodTypes.SMS
            VerificationMethod.LIBVERIFY -> AdditionalVerificationMethods.LIBVERIFY
            null -> {
                VKCLogger.logError("[PhoneValidationManager] null verification method for method selector flow")
                return
            }
        }
        // The flow type and funnel start are recorded only after a method was mapped, because both
        // null cases return before this point.
        RegistrationStatParamsFactory.flowType = RegistrationStatFlowType.TG_FLOW
        RegistrationFunnel.onAuthFlowStarted()
        if (verificationMethod is VerificationMethodTypes) {
            when (verificationMethod) {
                VerificationMethodTypes.PASSKEY -> {
                    // With other methods available, the alternative is METHOD_SELECTOR and the web
                    // auth screen is created with false. Without them, the alternative is RESTORE
                    // and the screen is created with true.
                    val alternativeType = if (next.hasOtherMethods) PasskeyAlternative.METHOD_SELECTOR else PasskeyAlternative.RESTORE
                    val webAuthScreen = PasskeyWebAuthScreen.create(!next.hasOtherMethods)
                    authRouter().openPasskeyAuth(
                        PasskeyCheckInfo(screenPhone, sid, alternativeType, webAuthScreen, crop)
                    )
                }

                // hasOtherMethods becomes the last FullscreenPasswordParams argument. The AUTH
                // verification flow is tracked after the screen is opened.
                VerificationMethodTypes.PASSWORD -> {
                    authRouter().openPasswordVerification(
                        FullscreenPasswordParams(screenPhone, sid, crop, next.hasOtherMethods)
                    )
                    RegistrationFunnel.VerificationFlowTracker.trackVerificationFlow(VerificationStatFlow.AUTH.toRegistrationField())
                }

                VerificationMethodTypes.CALLRESET,
                VerificationMethodTypes.CODEGEN,
                VerificationMethodTypes.EMAIL,
                VerificationMethodTypes.PUSH,
                VerificationMethodTypes.SMS,
                VerificationMethodTypes.RESERVE_CODE -> {
                    // A phone login gets a formatted number and checkedJalsaVel. Any other login
                    // passes the raw login as both values. newApiValidation follows
                    // hasOtherMethods.
                    authRouter().openVerification(
                        screenData = if (crop) VerificationScreenData.Phone(
                            screenPhone,
                            VkPhoneFormatUtils.formatPhoneNumber(context, screenPhone, mode = PhoneFormatterMode.RUSSIAN_SPECIFIC),
                            sid = sid,
                            newApiValidation = next.hasOtherMethods,
                            checkedJalsaVel = true
                        )
                                         else VerificationScreenData.Login(
                                screenPhone, screenPhone,
                                sid = sid,
                                newApiValidation = next.hasOtherMethods,
                                jalsaVelAvailable = true
                            ),
                        authType = verificationMethod
                    )
                }

                else -> {}
            }
        } else if (verificationMethod == AdditionalVerificationMethods.LIBVERIFY) {
            // Libverify needs both externalId and factorsNumber, and it opens only for a phone
            // login (crop). Every missing piece, and a non-phone login, is logged and opens
            // nothing.
            val externalId = next.externalId
            if (externalId == null) {
                VKCLogger.logError("[PhoneValidationManager] null external_id for libverify in method selector flow")
            } else {
                val serviceCode = next.factorsNumber
                if (serviceCode == null) {
                    VKCLogger.logError("[PhoneValidationManager] null service_code for libverify in method selector flow")
                } else if (crop) {
                    authRouter().openLibverify(
                        with(
                            VerificationScreenData.Phone(
                                screenPhone,
                                VkPhoneFormatUtils.formatPhoneNumber(context, screenPhone, mode = PhoneFormatterMode.RUSSIAN_SPECIFIC),
                                sid = sid,
                                newApiValidation = next.hasOtherMethods,
                                checkedJalsaVel = true
                            )
                        ) {
                            // An exhaustive mapping from the response's ONE_FA and TWO_FA to the
                            // screen data's own enum. Here `this` is the Phone screen data built
                            // by `with`, and the fourth argument is always null.
                            when (serviceCode) {
                                NextStep.FactorsNumber.ONE_FA -> LibverifyScreenData.MethodSelectorAuth(
                                    this,
                                    sid,
                                    externalId,
                                    null,
                                    LibverifyScreenData.MethodSelectorAuth.FactorsNumber.ONE_FA
                                )

                                NextStep.FactorsNumber.TWO_FA -> LibverifyScreenData.MethodSelectorAuth(
                                    this,
                                    sid,
                                    externalId,
                                    null,
                                    LibverifyScreenData.MethodSelectorAuth.FactorsNumber.TWO_FA
                                )
                            }
                        }
                    )
                } else {
                    VKCLogger.logError("[PhoneValidationManager] the libverify method uses a non-phone login")
                }
            }
        }
    }

    /**
     * Chooses the passkey fallback by comparing the flows left after PASSKEY with the predefined
     * lists using list equality, so both order and contents must match. For example, [PASSKEY]
     * followed by passwordOnlyFlows is reduced by drop(1) to passwordOnlyFlows, which gives
     * PASSWORD_ONLY. Phone-only and phone-first both give PHONE. An empty or unmatched list gives
     * RESTORE.
     */
    private fun openPasskeyFlow(
        screenPhone: String,
        sid: String,
        crop: Boolean,
        otherFlows: List<ValidateAccountFlow>,
    ) {
        val alternativeType = when (otherFlows) {
            ValidateAccountFlow.phoneOnlyFlows -> PasskeyAlternative.PHONE
            ValidateAccountFlow.passwordOnlyFlows -> PasskeyAlternative.PASSWORD_ONLY
            ValidateAccountFlow.phoneFirstFlows -> PasskeyAlternative.PHONE
            ValidateAccountFlow.passwordFirstFlows -> PasskeyAlternative.PASSWORD
            else -> PasskeyAlternative.RESTORE
        }
        // The web auth screen flag is true only for the RESTORE fallback.
        val webAuthScreen = PasskeyWebAuthScreen.create(alternativeType == PasskeyAlternative.RESTORE)
        this.authRouter().openPasskeyAuth(
            PasskeyCheckInfo(screenPhone, sid, alternativeType, webAuthScreen, crop)
        )
    }

    /**
     * Runs from the view, from applyCredentials and from the retry callbacks. Each call starts a
     * new validateAccount request and adds its subscription.
     */
    override fun checkAccount() {
        RegistrationFunnelsTracker.trackEvent(EventType.AUTH_START)

        // A login that is blank after trimming shows an error and sends no request. The trimmed
        // value is used everywhere below.
        val resetLogin = login.trim()
        if (resetLogin.isEmpty()) {
            view?.showEmptyLoginError()
            return
        }
        // force_password is true only while the current login came from saved credentials.
        val forcePassword = smartLockUsed
        // PASSKEY is appended last, and only when passkeys are available, so the list order is the
        // order in which ways are sent.
        val passkeyAvailable = PasskeyAvailabilityResolver.isPasskeyAvailable()
        val supportedWays = arrayListOf(
            AuthSupportedWay.PUSH, AuthSupportedWay.EMAIL, AuthSupportedWay.SMS, AuthSupportedWay.CALLRESET,
            AuthSupportedWay.PASSWORD, AuthSupportedWay.RESERVE_CODE, AuthSupportedWay.CODEGEN, AuthSupportedWay.LIBVERIFY,
        )
        if (passkeyAvailable) {
            supportedWays.add(AuthSupportedWay.PASSKEY)
        }
        // Only the ways that the API model knows are sent
        val supportedWayDtos = ArrayList<AuthValidateAccountSupportedWaysDto>()
        for (way in supportedWays) {
            // Matching is done on the string value, and the first DTO with an equal value is
            // taken.
            val dto = AuthValidateAccountSupportedWaysDto.values().firstOrNull { it.value == way.value }
            if (dto != null) {
                supportedWayDtos.add(dto)
            }
        }
        val call = ApiRequest("auth.validateAccount", ResponseParser(9))
        call.addParam("login", resetLogin)
        call.addBoolean("force_password", forcePassword)
        call.addCommaSeparated(supportedWayDtos.map { it.value }, "supported_ways")
        val request = toApiCommand(call)
        configureRequest(request)
        // The raw result is mapped to the domain response, and the sid is recorded before
        // observeOn. Only the subscriber then runs on the main thread, where it uses the view and
        // the router.
        val validation = request.toObservable(null)
            .map { ValidateAccountResponseMapper.INSTANCE(it) }
            .doOnNext { ValidateAccountSidTracker.INSTANCE(it) }
            .observeOn(AndroidSchedulers.mainThread())

        // The progress indicator is shown while the request runs. Cancel and dismiss only refresh
        // the login state, and no retry callback is passed here, unlike the nested phone
        // validations below.
        val disposable = CommonErrorRxUtils.subscribeWithErrors(
            withProgress(validation, true),
            commonErrorHost,
            { response: VkAuthValidateAccountResponse ->
                RegistrationFunnelsTracker.trackEvent(EventType.INPUT_LOGIN)
                val nextStep = response.nextStep
                val flows = response.flows
                val sid = response.sid
                // On phone logins crop is true and the password screens get a number formatted in
                // RUSSIAN_SPECIFIC mode. The order of the branches sets priority: next step, then
                // passkey-first, then the fixed flow lists.
                if (response.isPhone) {
                    // A server-supplied next step takes precedence over the flow list, but only
                    // when multiAccountAllowed is true.
                    if (nextStep != null && multiAccountAllowed.value) {
                        if (flows.firstOrNull() == ValidateAccountFlow.PASSKEY) {
                            flows.drop(1)
                        }
                        handleMethodSelector(resetLogin, sid, nextStep, true)
                    } else if (flows.firstOrNull() == ValidateAccountFlow.PASSKEY) {
                        // The rest of the flow list, without PASSKEY, decides the passkey
                        // fallback.
                        openPasskeyFlow(resetLogin, sid, true, flows.drop(1))
                    } else if (flows == ValidateAccountFlow.phoneOnlyFlows) {
                        // Phone-only accounts are validated with no phone input, no phone login
                        // and passkey off. Success starts passwordless auth through
                        // PasswordlessAuthCallback, and retry reruns the whole checkAccount.
                        val phoneAuth = PhoneValidationHelper.validatePhone(
                            PhoneValidationHelper.Params(
                                sid,
                                resetLogin,
                                withPhoneInput = false,
                                withPhoneLogin = false,
                                passkeyAvailable = false,
                            ),
                            PhoneValidationHelper.MetaInfo(EnterLoginMetaProvider.INSTANCE)
                        )
                        val phoneAuthDisposable = CommonErrorRxUtils.subscribeWithErrors(
                            withProgress(phoneAuth, true),
                            commonErrorHost,
                            PasswordlessAuthCallback(this, resetLogin),
                            PasswordlessAuthErrorCallback(this),
                            CommonErrorCallbacks(
                                onRetry = { checkAccount() },
                                onCancel = { view?.refreshLoginState() },
                                onDismiss = { view?.refreshLoginState() },
                            )
                        )
                        // Added to the presenter's disposables alongside the outer validation
                        // subscription.
                        disposables().add(phoneAuthDisposable)
                    } else if (flows == ValidateAccountFlow.passwordFirstFlows) {
                        RegistrationFunnel.onAuthFlowStarted()
                        val phone = VkPhoneFormatUtils.formatPhoneNumber(context, resetLogin, mode = PhoneFormatterMode.RUSSIAN_SPECIFIC)
                        // For password-first accounts the last flag is true, while for
                        // password-only accounts below it is false.
                        authRouter().openFullscreenPassword(FullscreenPasswordParams(phone, sid, true, true), true)
                    } else if (flows == ValidateAccountFlow.phoneFirstFlows) {
                        RegistrationFunnel.onAuthFlowStarted()
                        // Phone-first accounts get phone input and phone login, and passkey
                        // availability is queried again at this point. Success goes through
                        // PhoneLoginSuccessCallback.
                        val phoneAuth = PhoneValidationHelper.validatePhone(
                            PhoneValidationHelper.Params(
                                sid,
                                resetLogin,
                                withPhoneInput = true,
                                withPhoneLogin = true,
                                passkeyAvailable = PasskeyAvailabilityResolver.isPasskeyAvailable(),
                            ),
                            PhoneValidationHelper.MetaInfo(EnterLoginMetaProvider.INSTANCE)
                        )
                        val phoneAuthDisposable = CommonErrorRxUtils.subscribeWithErrors(
                            withProgress(phoneAuth, true),
                            commonErrorHost,
                            PhoneLoginSuccessCallback(this, resetLogin),
                            PhoneLoginErrorCallback(this),
                            CommonErrorCallbacks(
                                onRetry = { checkAccount() },
                                onCancel = { view?.refreshLoginState() },
                                onDismiss = { view?.refreshLoginState() },
                            )
                        )
                        disposables().add(phoneAuthDisposable)
                    } else if (flows == ValidateAccountFlow.passwordOnlyFlows) {
                        // A phone-login flow list that matches none of these branches opens
                        // nothing and shows no error.
                        val phone = VkPhoneFormatUtils.formatPhoneNumber(context, resetLogin, mode = PhoneFormatterMode.RUSSIAN_SPECIFIC)
                        authRouter().openFullscreenPassword(FullscreenPasswordParams(phone, sid, true, false), true)
                    }
                } else {
                    // For non-phone logins crop is false, so the raw login is passed on
                    // unformatted.
                    if (nextStep != null && multiAccountAllowed.value) {
                        handleMethodSelector(resetLogin, sid, nextStep, false)
                    } else if (flows.firstOrNull() == ValidateAccountFlow.PASSKEY) {
                        openPasskeyFlow(resetLogin, sid, false, flows.drop(1))
                    } else if (flows == ValidateAccountFlow.passwordFirstFlows ||
                        flows == ValidateAccountFlow.phoneFirstFlows ||
                        flows == ValidateAccountFlow.passwordOnlyFlows
                    ) {
                        // Every password-bearing flow list opens the same password screen with
                        // both flags false.
                        authRouter().openFullscreenPassword(FullscreenPasswordParams(resetLogin, sid, false, false), true)
                    } else {
                        // Every remaining case counts as user not found, including phoneOnlyFlows
                        // and an empty list.
                        RegistrationFunnelsTracker.trackEvent(EventType.USER_NOT_FOUND)
                        view?.showUserNotFound()
                    }
                }
            },
            { commonError: ApiErrorHandler ->
                CommonErrorLogger.log(commonError)
                // The error is logged first, then handled by EnterLoginErrorAction, which receives
                // the error and this presenter.
                commonError.handleError(EnterLoginErrorAction(commonError.error, this))
            },
            CommonErrorCallbacks(
                onCancel = { view?.refreshLoginState() },
                onDismiss = { view?.refreshLoginState() },
            )
        )
        disposables().add(disposable)
    }

    override fun getScreen() = AuthStatSender.Screen.LOGIN

    /**
     * Stats and sign-up data are marked passwordless before the strategy starts, the same as in
     * PasswordlessAuthCallback.
     */
    override fun switchToPasswordless() {
        RegistrationFunnel.onPasswordlessSelected()
        RegistrationStatParamsFactory.flowType = RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD
        signUpDataHolder.withoutPassword = true
        signUpStrategy.startPasswordlessAuth()
    }

    /**
     * Returns true for both credential request codes whatever their outcome, and false for every
     * other code. A non-OK result or missing data is tracked as a cancel, reported to the view,
     * and ends the method early.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // 16843 and 16844 are the request codes passed to the credentials manager in attachView
        val credential: VkAuthCredentials? = when (requestCode) {
            16843 -> {
                when {
                    resultCode != Activity.RESULT_OK || data == null -> {
                        RegistrationFunnel.trackSmartLockCanceled()
                        view?.onCredentialsCancelled()
                        return true
                    }

                    else -> credentialsManager?.parseCredential(data)
                }
            }

            16844 -> {
                when {
                    resultCode != Activity.RESULT_OK || data == null -> {
                        RegistrationFunnel.trackSmartLockCanceled()
                        view?.onCredentialsCancelled()
                        return true
                    }
                    else -> credentialsManager?.parseCredential(data)
                }
            }

            else -> null
        }

        // Code 16843 asks the user to confirm through the agree and cancel callbacks, while 16844
        // applies the credential at once. A throwable from showing the confirmation is logged and
        // not rethrown.
        when (requestCode) {
            16843 -> {
                if (credential != null) {
                    try {
                        view?.showSmartLockConfirmation(
                            onAgree = SmartLockAgreeCallback(this, credential),
                            onCancel = SmartLockCancelCallback(this)
                        )
                    } catch (exception: Throwable) {
                        VKCLogger.logThrowable(exception)
                    }
                }
            }

            16844 -> {
                if (credential != null) {
                    applyCredentials(credential)
                }
            }

            else -> {}
        }
        return requestCode == 16843 ||
            requestCode == 16844
    }

    /**
     * Any edit to the login drops the saved password and the flag, so the next check does not
     * force a password for a login the user typed.
     */
    override fun setLogin(value: String) {
        login = value
        if (smartLockUsed) {
            signUpDataHolder.smartLockPassword = null
            smartLockUsed = false
        }
        view?.refreshLoginState()
    }

    override fun trackLoginInput() {
        // The login is trimmed the same way checkAccount trims it.
        authEvents().send(AuthEvent.LoginInput(login.trim()))
    }

    override fun attachView(view: EnterLoginView) {
        super.attachView(view)
        // Runs after super.attachView so that this.view already refers to the new view.
        this.view?.refreshLoginState()
        if (!credentialsRequested) {
            // These request codes are the ones onActivityResult recognises.
            // SmartLockCredentialsCallback receives this presenter.
            credentialsManager?.requestCredentials(
                16843,
                16844,
                SmartLockCredentialsCallback(this)
            )
            // The flag is set even when credentialsManager is null, so no request is ever made
            // later for this presenter.
            credentialsRequested = true
        }
    }

    override fun isAnonymousToggleEnabled(): Boolean {
        return SakFeatures.Type.FEATURE_TEST_ANONYMOUS_TOGGLE.hasFeatureEnabled()
    }
}
