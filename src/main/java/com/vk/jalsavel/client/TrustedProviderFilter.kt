package com.vk.jalsavel.client

/**
 * A last say on which provider packages may be asked for silent tokens, after the signature check.
 */
interface TrustedProviderFilter {

    fun isTrusted(packageName: String): Boolean

    /** Lets every package through that passed the signature check. */
    object Default : TrustedProviderFilter {
        override fun isTrusted(packageName: String): Boolean = true
    }
}
