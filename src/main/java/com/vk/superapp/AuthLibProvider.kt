/*
 * Fetches the multi-account storage provider from the auth library on every invocation, typed only
 * as Any?.
 */
package com.vk.superapp

import com.vk.auth.main.VkClientAuthLib

internal object AuthLibProvider : () -> Any? by {
    VkClientAuthLib.multiAccountStorageProvider()
}
