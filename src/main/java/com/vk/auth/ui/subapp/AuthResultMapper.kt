/*
 * A function object that takes a Disposable and keeps the SubAppsPlaceholder it was built with.
 */
package com.vk.auth.ui.subapp

import io.reactivex.rxjava3.disposables.Disposable

internal class AuthResultMapper(
    private val helper: SubAppsPlaceholder
) : (Disposable) -> Unit {

    override fun invoke(p1: Disposable) {
        throw NullPointerException()
    }
}
