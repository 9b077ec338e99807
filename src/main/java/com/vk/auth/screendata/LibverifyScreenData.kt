package com.vk.auth.screendata

/** The data of the phone check screens run through the verification library. */
sealed class LibverifyScreenData {

    /** The check started from the method selector of the sign-in. */
    class MethodSelectorAuth : LibverifyScreenData()

    /** The check of the sign-in's phone by the verification library. */
    class LibverifyAuth : LibverifyScreenData()
}
