package com.vk.api.sdk.auth

import com.vk.api.sdk.VKApiCredentials
import com.vk.api.sdk.utils.KeyValueStorage

/**
 * The social SDK's signed-in state: its token store and the accounts the host app signed in.
 */
class VKAuthManager(val keyValueStorage: KeyValueStorage) {
    @Volatile
    var accounts: List<VKApiCredentials> = emptyList()
}
