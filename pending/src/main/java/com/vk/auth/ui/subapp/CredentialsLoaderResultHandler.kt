package com.vk.auth.ui.subapp

import fd.c_2

internal class CredentialsLoaderResultHandler(
    private val helper: SubAppsHelper
) : (c_2) -> Unit {

    override fun invoke(p1: c_2) {
        throw NullPointerException()
    }
}
