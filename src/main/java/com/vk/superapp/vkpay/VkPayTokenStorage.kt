package com.vk.superapp.vkpay

import android.content.SharedPreferences
import com.vk.core.preference.crypto.EncryptedPreferencesHolder
import com.vk.core.preference.crypto.SafeEncryptedPreferences
import com.vk.core.preference.crypto.VkPayPreferencesHolder

/**
 * The wallet's auth token, kept in the wallet's encrypted store. The store is opened on first use
 * with the context the kit's start gave the encrypted stores.
 */
object VkPayTokenStorage {

    private const val KEY_AUTH_TOKEN = "vk_pay_auth_token"

    private val prefs: SharedPreferences by lazy {
        SafeEncryptedPreferences(checkNotNull(EncryptedPreferencesHolder.context), "vk_pay").also { VkPayPreferencesHolder.prefs = it }
    }

    fun getAuthToken(): String? = prefs.getString(KEY_AUTH_TOKEN, null)

    /** A null token removes the stored one. Returns whether the store took the change. */
    fun saveAuthToken(token: String?): Boolean {
        val editor = prefs.edit()
        if (token != null) editor.putString(KEY_AUTH_TOKEN, token) else editor.remove(KEY_AUTH_TOKEN)
        return editor.commit()
    }
}
