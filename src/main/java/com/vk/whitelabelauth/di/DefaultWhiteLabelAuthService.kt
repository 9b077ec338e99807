/*
 * Serves as the fallback WhiteLabelAuthService that the interface's lazy defaultService builds.
 */
package com.vk.whitelabelauth.di

import androidx.fragment.app.FragmentActivity
import com.vk.core.util.OptionalValue
import com.vk.jalsavel.JalsaVelInfo
import io.reactivex.rxjava3.core.Observable

/**
 * Stub implementation: returns an empty observable and always reports failure.
 */
class DefaultWhiteLabelAuthService : WhiteLabelAuthService {
    /**
     * Observable.empty completes at once without emitting, so subscribers never receive a session
     * value, not even an empty OptionalValue.
     */
    override fun observeSession(sat: String) = Observable.empty<OptionalValue<JalsaVelInfo>>()

    override fun startJalsaVel(
        info: JalsaVelInfo, activity: FragmentActivity, onSuccess: () -> Unit, onFailure: () -> Unit
    ) {
        onFailure()
    }
}
