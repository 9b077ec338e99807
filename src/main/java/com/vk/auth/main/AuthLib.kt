package com.vk.auth.main

/** The sign-in library's settings as the mini-app bridges read them. */
object AuthLib {
    /** The host's sign-in settings; there are none, so the callers' defaults stand. */
    fun getConfig(): Config? = null

    class Config(val settings: Settings?)

    class Settings(val authMetaInfo: AuthMetaInfo?)
}
