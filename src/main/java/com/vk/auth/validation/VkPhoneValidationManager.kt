package com.vk.auth.validation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.validation.internal.PhoneValidationPresenter
import com.vk.auth.validation.internal.PhoneValidationView
import com.vk.auth.validation.internal.ValidationDetails
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Runs the validation of the account's phone for the sign-in flows (AuthLibBridge.phoneValidationManager). */
class VkPhoneValidationManager {

    /**
     * Goes on with the validation [result] asks for, in [activity]; with [showProgress] its requests
     * show their progress and failures.
     */
    internal fun startValidation(activity: FragmentActivity, result: PhoneValidationResult, showProgress: Boolean) =
        presenter(activity).onValidationResult(result, showProgress)

    /** Offers the validation of [details] in [activity]. */
    internal fun showValidation(activity: FragmentActivity, details: ValidationDetails) =
        (presenter(activity).view as PhoneValidationView).showValidation(details)

    /**
     * A validation presenter over [activity]'s dialogs, opening the screens the host's validation
     * screens factory gives; its requests end with the activity, its outcomes go to the sign-in's
     * listeners.
     */
    private fun presenter(activity: FragmentActivity): PhoneValidationPresenter {
        val requests = CompositeDisposable()
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) requests.dispose()
        })
        val presenter = PhoneValidationPresenter(AuthLibBridge.config.validationScreenActionsFactory(activity), requests, ErrorReasonBroadcaster)
        presenter.view = PhoneValidationView(activity, presenter)
        return presenter
    }
}
