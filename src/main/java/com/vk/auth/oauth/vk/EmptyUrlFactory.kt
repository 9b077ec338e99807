/*
 * Supplies an empty URL for any model and ignores its contents.
 */
package com.vk.auth.oauth.vk

import com.vk.auth.main.AuthModel

internal object EmptyUrlFactory : Function1<AuthModel, String> {

    override fun invoke(p1: AuthModel): String = ""
}
