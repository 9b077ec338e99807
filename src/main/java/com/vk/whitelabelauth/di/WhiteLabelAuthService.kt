/*
 * Declares observing a session by sat and starting JalsaVel with success and failure callbacks.
 */
package com.vk.whitelabelauth.di

import androidx.fragment.app.FragmentActivity
import com.vk.jalsavel.JalsaVelInfo
import com.vk.core.util.OptionalValue
import io.reactivex.rxjava3.core.Observable

interface WhiteLabelAuthService {
    fun observeSession(sat: String): Observable<OptionalValue<JalsaVelInfo>>

    fun startJalsaVel(
        info: JalsaVelInfo, activity: FragmentActivity, onSuccess: () -> Unit, onFailure: () -> Unit
    )

    companion object {
        // Created once, on the first access to value, and then reused.
        val defaultService = lazy {
            DefaultWhiteLabelAuthService()
        }
    }
}
