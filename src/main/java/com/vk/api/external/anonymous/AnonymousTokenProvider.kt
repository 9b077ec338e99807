/*
 * Keeps the anonymous token in its own preferences store. When told the token changed, it hands
 * itself to an optional signer on a background thread.
 */
package com.vk.api.external.anonymous

import android.content.Context
import com.vk.api.sdk.VKPreferencesKeyValueStorage
import signtoken.AnonymousTokenSignerConnection
import storage.TokenStorage
import java.util.concurrent.Executors

internal class AnonymousTokenProvider(
    private val context: Context,
    val signer: AnonymousTokenSignerConnection?
) : TokenStorage {

    companion object {
        private const val ANONYMOUS_TOKEN = "vk_anonymous_token"
    }

    private val prefs = VKPreferencesKeyValueStorage(context, "vk_anonymous_token_prefs")

    // Every call will be one after another
    private val executor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Signing is queued on the single-thread executor, so sign calls run one at a time in
     * submission order and never block the caller; with no signer nothing happens.
     */
    override fun onTokenUpdated() {
        signer?.let { executor.submit { it.sign(this) } }
    }

    override fun saveToken(token: String) {
        prefs.put(ANONYMOUS_TOKEN, token)
    }

    /**
     * Yields an empty string, not null, when no token has been saved yet.
     */
    override fun getToken(): String {
        return prefs.get(ANONYMOUS_TOKEN).orEmpty()
    }
}
