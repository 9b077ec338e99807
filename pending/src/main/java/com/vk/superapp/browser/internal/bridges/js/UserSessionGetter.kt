/*
 * Looks up UserSessionProvider in the DI scope tied to the bridge and returns its current user
 * session, which may be null.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.di.obtainComponent
import com.vk.superapp.core.UserSessionProvider
import scope.getDiScope

internal class UserSessionGetter(private val bridge: JsVkBrowserCoreBridge) : () -> JsSessionData? {
  override fun invoke(): JsSessionData? {
    return obtainComponent(getDiScope(bridge), UserSessionProvider::class).userSession
  }
}
