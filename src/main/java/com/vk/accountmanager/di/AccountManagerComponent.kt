package com.vk.accountmanager.di

import accountstorage.AccountStorage
import com.vk.di.component.DiComponent

/**
 * The account manager: the accounts kept on the device.
 */
interface AccountManagerComponent : DiComponent {
    fun accountStorage(): AccountStorage
}
