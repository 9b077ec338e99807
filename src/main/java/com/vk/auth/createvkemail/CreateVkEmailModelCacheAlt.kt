/*
 * Casts each incoming value to EmailCreationResponse and puts it into the model's cache under the
 * key given at construction.
 */
package com.vk.auth.createvkemail

import auth.email.EmailCreationResponse

class CreateVkEmailModelCacheAlt(
    val model: AccessTokenCache,
    val key: String
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val response = value as EmailCreationResponse
        this.model.cache.put(
            this.key,
            response
        )
    }
}
