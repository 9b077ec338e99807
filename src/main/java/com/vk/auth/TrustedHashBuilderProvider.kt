/*
 * Function object that creates a fresh DefaultTrustedHashProvider.TrustedHashBuilder on every
 * invoke call.
 */
package com.vk.auth

internal class TrustedHashBuilderProvider(provider: DefaultTrustedHashProvider?) :
    Function0<DefaultTrustedHashProvider.TrustedHashBuilder> {
    override fun invoke() = DefaultTrustedHashProvider.TrustedHashBuilder()
}
