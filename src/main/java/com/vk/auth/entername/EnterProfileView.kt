package com.vk.auth.entername

import com.vk.auth.base.AuthView

/** The sign-up's name, gender and birthday screen, as its presenter reports to it. */
interface EnterProfileView : AuthView, BirthdayErrorListener {

    /** Marks the empty name fields; the "fill in all the fields" text shows under them. */
    fun showNameError(firstName: Boolean, lastName: Boolean)
}
