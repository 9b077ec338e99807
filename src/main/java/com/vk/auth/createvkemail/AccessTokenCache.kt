/*
 * Holds an access token next to an LRU cache of at most 20 email-creation responses keyed by
 * string.
 */
package com.vk.auth.createvkemail

import androidx.collection.LruCache
import auth.email.EmailCreationResponse

class AccessTokenCache(val accessToken: String) {

    val cache: LruCache<String, EmailCreationResponse> = LruCache(20)
}
