/*
 * Receives the profile result paired with a validation flag, the same pair type SatAuthChain
 * emits. It decides what to do from that pair and the silent flag fixed at construction, and it
 * holds the scopes, placeholder helper, Result callback and CompositeDisposable for that work.
 */
package com.vk.auth.ui.subapp

import auth.model.VkAuthAppScope
import com.vk.auth.satauth.ProfileProviderData
import com.vk.core.util.OptionalValue
import com.vk.jalsavel.JalsaVelInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class JalsaVelCompletion(
    private val silentFlag: Boolean,
    private val sources: List<VkAuthAppScope>,
    private val helper: SubAppsPlaceholder,
    private val callback: (Result<JalsaVelInfo>) -> Unit,
    private val request: CompositeDisposable
) : (Pair<OptionalValue<ProfileProviderData?>, Boolean>) -> Unit {

    override fun invoke(p1: Pair<OptionalValue<ProfileProviderData?>, Boolean>) {
        // True whenever the optional holds profile data.
        val shouldAutoLogin = p1.first.value != null
        val needValidate = p1.second

        // The token is read only when no validation is needed and the flow is not silent.
        if (!needValidate && !silentFlag) {
            // The safe call yields null when no profile data is present.
            val authResult = p1.first.value?.superappToken

            if (!authResult.isNullOrBlank() && !shouldAutoLogin) {
                throw NullPointerException()
            }
        }
        throw NullPointerException()
    }
}
