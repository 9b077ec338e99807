package com.vk.auth.entername

/** Shows an error of the birthday field under it. */
interface BirthdayErrorListener {
    fun onError(error: TextIdProvider)
}
