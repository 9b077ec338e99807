package com.vk.core.preference.crypto

import android.content.SharedPreferences

/**
 * The encrypted store the wallet's tokens are kept in: the secure token of each user
 * (AppUtils.getSecureToken/saveSecureToken) and the wallet's auth token "vk_pay_auth_token".
 * Null until the wallet's token storage opens it.
 */
object VkPayPreferencesHolder {
    @JvmField
    var prefs: SharedPreferences? = null
}
