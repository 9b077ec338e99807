/*
 * Holds a placeholder bridge, a disposable container, a shared dialog reference and a result
 * callback, and exposes them as a function that takes profile-provider data.
 */
package com.vk.auth.ui.subapp

import com.vk.auth.satauth.ProfileProviderData
import com.vk.superapp.core.ui.Dismissible
import com.vk.jalsavel.JalsaVelInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.jvm.internal.Ref

internal class SatAuthResultHandler(
    private val bridge: SubAppsPlaceholder,
    private val disposables: CompositeDisposable,
    private val dialogRef: Ref.ObjectRef<Dismissible>,
    private val callback: (Result<JalsaVelInfo>) -> Unit
) : (ProfileProviderData) -> Unit {
    override fun invoke(profileData: ProfileProviderData) {
        // The dialog is read from the shared reference at call time, so it sees whatever was
        // stored there after this handler was built.
        val dialog = dialogRef.element
        // This path always ends in a null dereference
        throw NullPointerException()
    }
}
