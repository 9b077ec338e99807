package superapp.util

import android.os.Bundle

/**
 * The account type the kit's account manager uses, from the app's meta-data
 * "com.vk.accountmanager.id" (a "string/" prefix is dropped). AppUtils.getAccountManagerId reads it
 * the same way; AppUtils waits in pending (it merges several libraries' internals).
 */
object AccountManagerId {
    @JvmStatic
    fun getAccountManagerId(bundle: Bundle): String {
        val value = bundle.getString("com.vk.accountmanager.id")
            ?: throw IllegalStateException("No value for meta-data 'com.vk.accountmanager.id'.")
        val id = value.substringAfter("string/")
        if (id.isEmpty()) throw IllegalStateException("Empty value for meta-data 'com.vk.accountmanager.id'.")
        return id
    }
}
