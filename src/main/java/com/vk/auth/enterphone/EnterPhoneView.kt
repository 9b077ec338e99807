package com.vk.auth.enterphone

import com.vk.auth.base.AuthView

/** The sign-up's phone screen, as EnterPhonePresenter reports to it (a failed check as an auth error). */
interface EnterPhoneView : AuthView
