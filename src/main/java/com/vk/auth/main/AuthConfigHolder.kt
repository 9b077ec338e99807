package com.vk.auth.main

import android.os.Bundle

/**
 * What the host app set for the sign-ins it starts: the extra parameters the sign-in requests
 * carry (none unless set).
 */
object AuthConfigHolder {

    class Config(@Volatile var extraParams: Bundle? = null)

    class Holder(val config: Config)

    private val holder = Holder(Config())

    @JvmStatic
    fun get(): Holder = holder
}
