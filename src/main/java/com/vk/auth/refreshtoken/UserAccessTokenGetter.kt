/*
 * Supplies the access token of the account obtained through the auth bridge, possibly null.
 */
package com.vk.auth.refreshtoken

import bridges.SuperappBridges
import com.vk.superapp.bridges.BridgeProvider.AccountsHolder

public object UserAccessTokenGetter : (() -> String?){
    override fun invoke(): String? {
        return AccountsHolder.from(SuperappBridges.getAuthBridge()).accessToken
    }
}
