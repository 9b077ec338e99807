package com.vk.auth.multiaccount

import accountstorage.AccountStorage
import android.content.SharedPreferences
import java.util.concurrent.CountDownLatch

/**
 * Moves the account the social SDK had signed in into the account store once; [migrationLatch]
 * opens when that is done and [preferences] remember it.
 */
class AccountMigrationHelper(
    val accountStorage: AccountStorage,
    val preferences: SharedPreferences,
) {
    val migrationLatch = CountDownLatch(1)
}
