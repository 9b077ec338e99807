package com.vk.auth.base

/** The view a sign-in presenter reports to, as the screens and their hosts implement it. */
interface AuthView2 : AuthView
