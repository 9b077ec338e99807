package com.vk.auth.base

/** What every screen of the sign-in flow is to its presenter. */
interface MvpView
