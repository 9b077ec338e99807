package com.vk.auth.createvkemail

import androidx.collection.z_2
import auth.email.EmailCreationResponse

class AccessTokenCache(val accessToken: String) {

    /**
     * Each instance owns its own cache, so responses stay tied to accessToken.
     */
    val cache: z_2<String, EmailCreationResponse> = z_2(20)
}
