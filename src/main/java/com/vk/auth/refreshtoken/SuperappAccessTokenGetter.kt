/*
 * Supplies the access token currently held by SuperappApiCore, possibly null.
 */
package com.vk.auth.refreshtoken

import com.vk.superapp.api.core.SuperappApiCore

public object SuperappAccessTokenGetter : (() -> String?) {
    override fun invoke(): String? {
        return SuperappApiCore.getAccessToken()
    }
}
