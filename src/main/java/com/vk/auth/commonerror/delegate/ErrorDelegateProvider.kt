package com.vk.auth.commonerror.delegate

import app.errors.ApiErrorViewHandler

/** Gives ErrorViewMapper the place (context) where a screen's common errors are shown. */
interface ErrorDelegateProvider {
    val apiErrorViewHandler: ApiErrorViewHandler
}
