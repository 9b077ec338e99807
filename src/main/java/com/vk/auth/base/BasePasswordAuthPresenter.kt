package com.vk.auth.base

abstract class BasePasswordAuthPresenter<V : AuthView> : BaseAuthPresenter<V>() {

    abstract fun onPasswordReset()

    inner class BasePasswordPresenterAuthObserver : AuthObserver()
}
