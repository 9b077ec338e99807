package com.vk.auth.base

/** A screen of the sign-in flow that a presenter drives (the method sheet's view is one). */
interface BaseView : MvpView
