/*
 * Wraps handleAuth as a function of an untyped Observable, adding the stored info, meta info and
 * disposables on each call.
 */
package com.vk.auth.ui.fastlogin

import account.AuthAccount
import com.vk.auth.main.AuthMetaInfo
import com.vk.jalsavel.JalsaVelInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable

class BindObservableAction(
    private val handler: VkJalsaVelHandler,
    private val jalsaVelInfo: JalsaVelInfo,
    private val authCallbacks: AuthMetaInfo,
    private val tracker: CompositeDisposable,
) : (Observable<*>) -> Unit {

    override fun invoke(source: Observable<*>) {
        // The cast is unchecked, so other element types fail only when items are used.
        @Suppress("UNCHECKED_CAST")
        handler.handleAuth(jalsaVelInfo, source as Observable<AuthAccount>, authCallbacks, tracker)
    }
}
