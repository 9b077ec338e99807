/*
 * Stores each received EmailCreationResponse in the model's cache under this key; a value of
 * another type throws ClassCastException.
 */
package com.vk.auth.createvkemail

import auth.email.EmailCreationResponse

class CreateVkEmailModelCache(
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
