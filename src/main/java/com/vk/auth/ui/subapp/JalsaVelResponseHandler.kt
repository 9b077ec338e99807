/*
 * Handles a SourceHolder using values captured at construction: the silent flag, the placeholder
 * helper, the requested scopes, an already resolved ProfileProviderData, the Result callback and
 * the CompositeDisposable.
 */
package com.vk.auth.ui.subapp

import auth.model.SourceHolder
import auth.model.VkAuthAppScope
import com.vk.auth.satauth.ProfileProviderData
import com.vk.jalsavel.JalsaVelInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class JalsaVelResponseHandler(
    private val silentFlag: Boolean,
    private val helper: SubAppsPlaceholder,
    private val sources: List<VkAuthAppScope>,
    private val authResult: ProfileProviderData,
    private val callback: (Result<JalsaVelInfo>) -> Unit,
    private val request: CompositeDisposable
) : (SourceHolder) -> Unit {

    override fun invoke(it: SourceHolder) {
        // Only the constructor's silent flag decides which branch runs.
        if (silentFlag) {
            throw NullPointerException()
        } else {
            throw NullPointerException()
        }
    }
}
