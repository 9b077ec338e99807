/*
 * Drives a modal sheet that asks the user to confirm a sign-in request, typically from a QR code,
 * for another service or device. onSelected must run first: it turns the incoming ModalAuthInfo
 * into a ModalAuthState.Normal and renders it, and every other handler reads that state. onAttach
 * opens the multi-account switcher, whose choice comes back through onAccountSelected.
 * selectAccount either sends the auth code with ALLOW for a normal account or shows an alert for
 * deleted, banned or unavailable ones. Request failures are sorted by API error code into
 * ModalAuthErrorHandler variants, and each outcome is logged to the registration funnel.
 */
package com.vk.auth.modal.base

import android.content.Context
import android.os.Bundle
import qrauth.AuthResponse
import bridges.SuperappBridges
import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.R
import com.vk.auth.commonerror.utils.subscribeWithCommonErrors
import com.vk.auth.ui.consent.ConsentScreenInfo
import com.vk.auth.ui.consent.VkConsentScreenBottomSheetFragment
import com.vk.auth.utils.SuperappAlertUtils
import com.vk.dto.common.id.UserId
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelTracker
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem.EventType
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.requests.qr.ProcessAuthCode
import com.vk.superapp.multiaccount.api.AbstractMultiAccountModel
import errormapper.CommonErrorViewMapper
import app.errors.ui.ErrorViewMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import requests.ApiRequestExecutor

/**
 * Subclasses supply only handleAuthResult; everything else is fixed here. The view must be both a
 * ModalView and a RegistrationFunnelTracker, yet several methods also cast it to
 * ModalAuthBottomSheet, so any other view type throws ClassCastException at those casts.
 */
internal abstract class ModalAuthPresenter<V> (
    val context: Context,
    val view: V
) : ModalPresenter<V> where V : ModalView, V : RegistrationFunnelTracker {

    /**
     * This is assigned only in onSelected. onAttach, selectAccount and onAccountSelected read it first
     * thing, so calling any of them before onSelected throws UninitializedPropertyAccessException.
     */
    lateinit var state: ModalAuthState.Normal

    /**
     * Lazy so that view.getCommonApiErrorViewDelegate() is first called when selectAccount
     * subscribes to a request, not when the presenter is built.
     */
    private val errorDelegate: Lazy<ErrorViewMapper> =
        lazy { CommonErrorViewMapper(view.getCommonApiErrorViewDelegate()) }

    /** The consent info of the service asking to sign in, for the sheet's terms link. */
    private var scopeScreenInfo: ConsentScreenInfo? = null

    /**
     * Holds a reference to the QrSelectorHelper object; prepare() is called on it before each
     * tracking or error branch in selectAccount.
     */
    private val qrSelectorHelper = QrSelectorHelper

    /**
     * Collects the auth-code request subscriptions started in selectAccount, so onRetry can cancel
     * them all at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Logs that the account switcher opened over the current event screen, with multiAccount =
     * true, then asks the multi-account API to show it for the sheet's user id.
     */
    final override fun onAttach() {
        val screen = view.getEventScreen()
        val currentState = state
        // Uses Kotlin's nullable toString, so a missing client id reaches the funnel as the text
        // "null".
        val appId = state.appId.toString()
        RegistrationFunnelsTracker.trackScreenOpen(
            EventScreen.MULTI_ACC_SWITCHER,
            screen,
            RegistrationFunnel.buildFieldList(
                value = currentState.authId,
                name = RegistrationFunnel.resolveCodeFieldName(screen),
                appId = appId,
                multiAccount = true
            )
        )

        // This assumes the view is a ModalAuthBottomSheet. Choosing an account in the switcher is
        // routed back to onAccountSelected.
        val bottomSheet = view as ModalAuthBottomSheet<*>
        bottomSheet.multiAccountApi.value.showSwitcher(
            bottomSheet.userId,
            bottomSheet.presenter::onAccountSelected
        )
    }

    /**
     * Logs a confirm tap if the sheet is the QR confirmation screen, then branches on the picked
     * account's type. NORMAL sends the request and returns early. DELETED, BANNED and UNAVAILABLE
     * show an alert and log its screen. Any other type matches neither and does nothing more.
     */
    final override fun selectAccount(selectedUserId: UserId, selectedUserType: SelectedQrUserType) {
        val currentState = state
        val screen = view.getEventScreen()
        val authId = currentState.authId
        val serviceId = state.appId
        // Reads authId and appId up front so every tracking call in this method uses the same
        // values.
        qrSelectorHelper.prepare()

        // Confirm taps are tracked for the QR confirmation sheet only; no other screen logs one.
        when (screen) {
            EventScreen.QR_CODE_ASK_CONFIRM -> {
                RegistrationFunnelsTracker.trackEvent(
                    EventType.ENTRY_BY_QR_CODE_CONFIRM_TAP,
                    RegistrationFunnel.buildFieldList(
                        value = authId,
                        name = RegistrationFunnel.resolveCodeFieldName(screen),
                        appId = serviceId.toString(),
                        multiAccount = false
                    )
                )
            }
            else -> Unit
        }

        // The when for the non-NORMAL types yields a (message resource, alert screen) pair that
        // the let below consumes. For example, BANNED gives vk_group_blocked with
        // ALERT_USER_BLOCKED.
        when (selectedUserType) {
            SelectedQrUserType.NORMAL -> {
                val view = view as ModalAuthBottomSheet<*>
                // The sheet is set to Initial before the request goes out. The error path later
                // sets it to Finished, and success is left to handleAuthResult.
                view.renderState(ModalAuthState.Initial)
                // The subscription is added to disposables so onRetry can cancel it. observeOn
                // moves the success and error callbacks to the main thread, where they touch the
                // view and show dialogs.
                disposables.add(ApiRequestExecutor
                    .toObservable(
                        SuperappBridges.getApiBridge().auth.processAuthCode(
                            authCode = state.authCode,
                            action = ProcessAuthCode.Companion.Action.ALLOW
                        ).apply {
                            // Attaches the picked account's id to the process-auth-code request
                            // before it is executed.
                            this.userId = selectedUserId
                        },
                        SuperappApiCore.getApiManager(), null, null, "", false
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWithCommonErrors(
                        errorDelegate.value,
                        ::handleAuthResult,
                        { commonError ->
                            view.renderState(ModalAuthState.Finished)
                            // The context is passed under this name as the first argument of every
                            // error handler below.
                            val somethingWentWrong = context
                            // Captures the state at the moment of failure, so the authId logged
                            // below matches the one the request was sent with.
                            val callState = state
                            val eventScreen = view.getEventScreen()
                            // Retry and cancel both only call showModal, which closes the sheet (and
                            // its host), and neither one resends the auth-code request.
                            val onRetry: () -> Unit = {
                                this.view.showModal()
                            }

                            val onCancel: () -> Unit = {
                                this.view.showModal()
                            }

                            qrSelectorHelper.prepare()
                            val throwable = commonError.error
                            // orEmpty turns a null authId into "", so buildFieldList always gets a
                            // non-null value here.
                            val authId = callState.authId.orEmpty()

                            // Picks one handler, and one funnel record, from the failure. For an
                            // ApiException the code decides: -1 goes to Network, 9 to
                            // FloodControl, 104 to Refresh, 15 to UnsafeAuth, and any other code
                            // to Unknown. Any other throwable also goes to Unknown. For example,
                            // an ApiException with code 104 logs the ALERT_REFRESH_ERROR event and
                            // yields Refresh. All five variants get the same string resource and
                            // the same retry and cancel callbacks.
                            commonError.handleError(
                                when (throwable) {
                                    is ApiException -> {
                                        when (throwable.code) {
                                            -1 -> {
                                                // This branch records a screen view (trackScreen);
                                                // the 104 and 15 branches record an event
                                                // (trackEvent) instead. Every error branch passes
                                                // appId = null, unlike the success-side tracking.
                                                RegistrationFunnel.trackScreen(
                                                    RegistrationFunnel,
                                                    screen = EventScreen.ALERT_AUTH_NETWORK_ERROR,
                                                    items = RegistrationFunnel.buildFieldList(
                                                        value = authId,
                                                        name = RegistrationFunnel.resolveCodeFieldName(eventScreen),
                                                        appId = null,
                                                        multiAccount = false
                                                    ),
                                                    eventScreen = eventScreen
                                                )
                                                ModalAuthErrorHandler.Network(somethingWentWrong, onRetry, onCancel,
                                                    R.string.vk_auth_something_went_wrong)
                                            }
                                            9 -> {
                                                RegistrationFunnel.trackScreen(
                                                    RegistrationFunnel,
                                                    screen = EventScreen.ALERT_AUTH_FLOOD_CONTROL_ERROR,
                                                    items = RegistrationFunnel.buildFieldList(
                                                        value = authId,
                                                        name = RegistrationFunnel.resolveCodeFieldName(eventScreen),
                                                        appId = null,
                                                        multiAccount = false
                                                    ),
                                                    eventScreen = eventScreen
                                                )
                                                ModalAuthErrorHandler.FloodControl(
                                                    somethingWentWrong,
                                                    onRetry,
                                                    onCancel,
                                                    R.string.vk_auth_something_went_wrong
                                                )
                                            }
                                            // Logged as an event type, not as an alert screen.
                                            104 -> {
                                                RegistrationFunnelsTracker.trackEvent(
                                                    EventType.ALERT_REFRESH_ERROR,
                                                    RegistrationFunnel.buildFieldList(
                                                        value = authId,
                                                        name = RegistrationFunnel.resolveCodeFieldName(eventScreen),
                                                        appId = null,
                                                        multiAccount = false
                                                    )
                                                )
                                                ModalAuthErrorHandler.Refresh(
                                                    somethingWentWrong,
                                                    onRetry,
                                                    onCancel,
                                                    R.string.vk_auth_something_went_wrong
                                                )
                                            }
                                            // Logged as an event type, not as an alert screen.
                                            15 -> {
                                                RegistrationFunnelsTracker.trackEvent(
                                                    EventType.ALERT_UNSAFE_AUTH_ERROR,
                                                    RegistrationFunnel.buildFieldList(
                                                        value = authId,
                                                        name = RegistrationFunnel.resolveCodeFieldName(eventScreen),
                                                        appId = null,
                                                        multiAccount = false
                                                    )
                                                )
                                                ModalAuthErrorHandler.UnsafeAuth(
                                                    somethingWentWrong,
                                                    onRetry,
                                                    onCancel,
                                                    R.string.vk_auth_something_went_wrong
                                                )
                                            }
                                            else -> {
                                                // Unknown API codes get the same funnel record and
                                                // handler as non-API failures below.
                                                RegistrationFunnel.trackScreen(
                                                    RegistrationFunnel,
                                                    screen = EventScreen.ALERT_AUTH_UNKNOWN_ERROR,
                                                    items = RegistrationFunnel.buildFieldList(
                                                        value = authId,
                                                        name = RegistrationFunnel.resolveCodeFieldName(eventScreen),
                                                        appId = null,
                                                        multiAccount = false
                                                    ),
                                                    eventScreen = eventScreen
                                                )
                                                ModalAuthErrorHandler.Unknown(
                                                    somethingWentWrong,
                                                    onRetry,
                                                    onCancel,
                                                    R.string.vk_auth_something_went_wrong
                                                )
                                            }
                                        }
                                    }
                                    else -> {
                                        // Reached for any throwable that is not an ApiException,
                                        // so the code switch above never sees it.
                                        RegistrationFunnel.trackScreen(
                                            RegistrationFunnel,
                                            screen = EventScreen.ALERT_AUTH_UNKNOWN_ERROR,
                                            items = RegistrationFunnel.buildFieldList(
                                                value = authId,
                                                name = RegistrationFunnel.resolveCodeFieldName(eventScreen),
                                                appId = null,
                                                multiAccount = false
                                            ),
                                            eventScreen = eventScreen
                                        )
                                        ModalAuthErrorHandler.Unknown(somethingWentWrong, onRetry, onCancel,
                                            R.string.vk_auth_something_went_wrong)
                                    }
                                }
                            )
                        },
                        null
                    ))
                return
            }
            // These mappings hold the alert message and the screen that is logged; the alert's
            // title and button text are the same for all three.
            SelectedQrUserType.DELETED -> R.string.vk_group_deleted to EventScreen.ALERT_USER_DELETED
            SelectedQrUserType.BANNED -> R.string.vk_group_blocked to EventScreen.ALERT_USER_BLOCKED
            SelectedQrUserType.UNAVAILABLE -> R.string.vk_try_again to EventScreen.ALERT_TRY_AGAIN
            else -> null to null
        }.let { (titleRes, screen) ->
            if (titleRes != null) {
                // The alert's button and its dismissal both only call showModal. No request is
                // made for these user types.
                SuperappAlertUtils.showAlert(
                    context = context,
                    title = R.string.vk_auth_error_title,
                    message = titleRes,
                    action = R.string.vk_group_return_to_vk,
                    onSelectedCallback = { view.showModal() },
                    onDismissCallback = { view.showModal() },
                )
            }

            // This screen is the alert screen from the pair, which shadows the event screen read
            // at the top of the method.
            if (screen != null) {
                val eventScreen = view.getEventScreen()
                qrSelectorHelper.prepare()
                // Logs the alert screen as opened with OTHER as the second screen argument, with
                // multiAccount = false.
                RegistrationFunnelsTracker.trackScreenOpen(
                    screen,
                    EventScreen.OTHER,
                    RegistrationFunnel.buildFieldList(
                        value = state.authId,
                        name = RegistrationFunnel.resolveCodeFieldName(eventScreen),
                        appId = state.appId.toString(),
                        multiAccount = false
                    )
                )
            }

            return
        }
    }

    /**
     * Receives the response of a successfully confirmed auth code.
     */
    abstract fun handleAuthResult(response: AuthResponse)

    /**
     * Builds three info cells with order 0, 1 and 2: service domain, device, and nearby location.
     * Only the location cell gets a tap action. It then stores the state and consent info and
     * renders the state. Until this runs, every handler that reads state throws.
     */
    override fun onSelected(info: ModalAuthInfo) {
        val infoCells =  arrayListOf<InfoCell>(
            with(context) {
                // The cells carry no logo, so the official app's and the other apps' logos are not shown.
                InfoCell.InfoDomainCell(
                    order = 0,
                    title = getString(R.string.vk_connect_service),
                    domain = info.serviceDomain,
                    description = info.serviceName
                )
            },
            with(context) {
                // The device cell has a null action, unlike the location cell below.
                InfoCell.InfoAuthCell(
                    order = 1,
                    title = getString(R.string.vk_connect_device),
                    description = info.deviceName,
                    action = null
                )
            },
            with(context) {
                // On tap, the location cell opens a ModalAuthView sheet. It decides at tap time
                // whether this is the QR flow, by checking whether the sheet's event screen is
                // QR_CODE_ASK_CONFIRM.
                InfoCell.InfoAuthCell(
                    order = 2,
                    title = getString(R.string.vk_connect_near_place),
                    description = info.locationAuthName,
                    action = {
                        val bottomSheet = view as ModalAuthBottomSheet<*>
                        val isQrFlow = bottomSheet.getEventScreen() == EventScreen.QR_CODE_ASK_CONFIRM
                        val mapSheet = ModalAuthView()
                        mapSheet.arguments = Bundle(6).apply {
                            // The six entries match the Bundle capacity of 6. A null client id is
                            // stored as the string "null" under app_id, because toString is called
                            // on a nullable value.
                            putString("map_url", info.locationAuthMapUrl)
                            putString("location_name", info.locationAuthName)
                            putString("ip_address", info.ipAddress)
                            putBoolean("is_qr_flow", isQrFlow)
                            putString("auth_id", info.authId)
                            putString("app_id", info.scopeScreenInfo?.clientId.toString())
                        }
                        mapSheet.show(bottomSheet.requireActivity().supportFragmentManager, "qr_map_bottom_sheet")
                    }
                )
            }
        )

        // appId comes from the consent info's client id, so it is null when ModalAuthInfo has no
        // scopeScreenInfo. The tracking calls then log it as "null".
        state = ModalAuthState.Normal(
            userName = info.userName,
            userAvatar = info.userAvatar,
            userPhone = info.userPhone,
            infoScopeList = infoCells,
            authCode = info.authCode,
            authId = info.authId,
            authDomain = info.serviceDomain,
            browserName = info.browserName,
            appId = info.scopeScreenInfo?.clientId,
            isExternalCameraFlow = info.isExternalCameraFlow,
            isOfficialApp = info.isOfficialApp
        )

        // Kept so onTermsClick can pass it to the consent sheet. It stays null if the info carried
        // none.
        scopeScreenInfo = info.scopeScreenInfo
        val currentState = state
        val bottomSheet = view as ModalAuthBottomSheet<*>
        bottomSheet.renderState(currentState)
    }

    /**
     * Logs the switch tap, then logs a screen transition, and finally asks the multi-account API
     * to switch to the chosen account. In that transition the current event screen is the first
     * screen argument and MULTI_ACC_SWITCHER the second, the reverse of onAttach.
     */
    final override fun onAccountSelected(selectedUser: AbstractMultiAccountModel) {
        val currentState = state
        val screen = view.getEventScreen()
        RegistrationFunnelsTracker.trackEvent(
            EventType.SWITCH_ACCOUNT_TAP,
            RegistrationFunnel.buildFieldList(
                value = currentState.authId,
                name = RegistrationFunnel.resolveCodeFieldName(screen),
                appId = state.appId.toString(),
                multiAccount = true
            )
        )

        // The event screen is read again rather than reused. If the view changed its screen after
        // the tap was logged, the second record uses the new one.
        val currentScreen = view.getEventScreen()
        RegistrationFunnelsTracker.trackScreenOpen(
            currentScreen,
            EventScreen.MULTI_ACC_SWITCHER,
            RegistrationFunnel.buildFieldList(
                value = state.authId,
                name = RegistrationFunnel.resolveCodeFieldName(currentScreen),
                appId = state.appId.toString(),
                multiAccount = true
            )
        )

        (view as ModalAuthBottomSheet<*>).multiAccountApi.value.switchAccount(selectedUser)
    }

    /**
     * The terms link opens the consent sheet: what the service asking to sign in gets from the
     * account (its consent info), under the account's avatar.
     */
    override fun onTermsClick() {
        val bottomSheet = view as ModalAuthBottomSheet<*>
        VkConsentScreenBottomSheetFragment().apply {
            arguments = Bundle(2).apply {
                // Reading state here also requires onSelected to have run; otherwise this throws
                // before the sheet is shown.
                putString(VkConsentScreenBottomSheetFragment.KEY_AVATAR_URL, state.userAvatar)
                // scopeScreenInfo may be null, in which case the consent sheet receives a null
                // parcelable under KEY_CONSENT_INFO.
                putParcelable(VkConsentScreenBottomSheetFragment.KEY_CONSENT_INFO, scopeScreenInfo)
            }
        }.show(bottomSheet.requireActivity().supportFragmentManager, "ConsentScreen")
    }

    /**
     * Cancels every auth-code request still held in the composite. In RxJava a disposed
     * CompositeDisposable disposes anything added to it later right away, so a request started by
     * selectAccount after this call is cancelled as soon as it is added.
     */
    final override fun onRetry() {
        disposables.dispose()
    }
}
