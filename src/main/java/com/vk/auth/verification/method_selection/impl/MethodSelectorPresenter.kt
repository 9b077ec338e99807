/*
 * Holds the shared state of the method-selection screen: session fields, the selected method, the
 * attached view, the current state, a title formatter, a stats holder, a timer and subscriptions.
 * Handlers such as AvailableMethodsHandler and SmsResendErrorHandler read and write these fields
 * directly. A state change follows the same steps each time: assign state, push it to the view,
 * copy it to stats. onMethodsLoaded packages those steps for callers that only have a list.
 */
package com.vk.auth.verification.method_selection.impl

import android.content.Context
import com.vk.auth.verification.method_selection.api.MethodSelectionMarker
import com.vk.auth.verification.method_selection.api.VerificationMethodItem
import com.vk.auth.verification.otp.method_selector.data.MethodSelectorRepositoryImpl
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import errormapper.CommonErrorViewMapper
import io.reactivex.rxjava3.disposables.CompositeDisposable

class MethodSelectorPresenter(context: Context) {
    /**
     * The application context is kept apart from the constructor context passed to titleFormatter.
     */
    val appContext = context.applicationContext
    /**
     * An empty list maps to Empty and any other list to Loaded; a null view skips only the view
     * update.
     */
    val onMethodsLoaded: (List<VerificationMethodItem>) -> Unit = { availableMethods ->
        state = if (availableMethods.isEmpty()) MethodSelectionState.Empty else MethodSelectionState.Loaded(availableMethods)
        view?.setState(state)
        stats.state = state
    }

    var sid: String? = null
    var phoneMask: String? = null
    var selectedMethodType: VerificationMethodTypes? = null
    var view: MethodSelectionStateView? = null
    var selectorCallbacks: MethodSelectionMarker? = null
    /**
     * Starts as Empty until a handler assigns a loaded or command state.
     */
    var state: MethodSelectionState = MethodSelectionState.Empty

    val repository = MethodSelectorRepositoryImpl

    val titleFormatter = MethodTitleFormatter(context)
    val subscriptions = CompositeDisposable()
    val supportedMethodTypes = listOf(
        VerificationMethodTypes.RESERVE_CODE,
        VerificationMethodTypes.PASSKEY,
        VerificationMethodTypes.PASSWORD,
        VerificationMethodTypes.CODEGEN,
    )

    var countdownTimer: CountdownTimer? = null

	val stats = MethodSelectionPresenter()

    /**
     * Built on first access using whatever view is attached then. A null view yields a null
     * delegate, and a view that is not a MethodSelectorView makes the cast throw.
     */
    val commonErrorLazy = lazy {
        CommonErrorViewMapper((view as MethodSelectorView?)?.getCommonErrorDelegate())
    }
}
