/*
 * Keeps one short profile in a private SharedPreferences file and reads it back. saveProfile
 * writes every field plus a userInfoExists marker, or removes them all when given null.
 * loadProfile rebuilds a profile only when that marker is set.
 */
package com.vk.auth.main

import android.content.Context
import android.content.SharedPreferences
import com.vk.superapp.api.dto.account.ProfileShortInfo

internal class VkConnectProfileStore(context: Context) : ProfileStore {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("com.vk.superappkit.vkconnect", Context.MODE_PRIVATE)

    override fun saveProfile(info: ProfileShortInfo?) {
        // apply writes asynchronously, so a load right after a save sees the in-memory values even
        // while the disk write is pending.
        preferences.edit().apply {
            if (info != null) {
                // The photo field is stored under the key photo200, and loadProfile reads it back
                // from that key.
                putLong("user_id", info.userId).putBoolean("userInfoExists", true)
                    .putString("firstName", info.firstName).putString("lastName", info.lastName)
                    .putString("phone", info.phone).putString("photo200", info.photo)
                    .putString("email", info.email)
            } else {
                remove("user_id").remove("userInfoExists").remove("firstName").remove("lastName")
                    .remove("phone").remove("photo200").remove("email")
            }
        }.apply()
    }

    override fun loadProfile(): ProfileShortInfo? {
        // The marker, not user_id, decides whether a profile exists, so a stored user id of 0
        // still yields a profile.
        return if (preferences.getBoolean("userInfoExists", false)) {
            // The last two arguments are passed as null because saveProfile stores no value for
            // them.
            ProfileShortInfo(
                preferences.getLong("user_id", 0L),
                preferences.getString("firstName", null),
                preferences.getString("lastName", null),
                preferences.getString("phone", null),
                preferences.getString("photo200", null),
                preferences.getString("email", null),
                null,
                null
            )
        } else {
            null
        }
    }
}
