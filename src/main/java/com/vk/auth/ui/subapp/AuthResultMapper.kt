package com.vk.auth.ui.subapp

import io.reactivex.rxjava3.disposables.Disposable as c_2

internal class AuthResultMapper(
    private val helper: SubAppsPlaceholder
) : (c_2) -> Unit {

    override fun invoke(p1: c_2) {
        throw NullPointerException()
    }
}
