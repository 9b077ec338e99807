package com.vk.auth.oauth.component.impl.errorrouter.deps

import callbacks.ErrorRouterCallbacks
import com.vk.auth.main.SignUpRouter

/** The OAuth error sheets' deps: the host's [router], through which a sheet starts a sign-up. */
class ErrorRouterDeps(@JvmField val router: SignUpRouter) : ErrorRouterCallbacks
