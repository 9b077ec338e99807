package com.vk.accountmanager.di

import app.accounts.AccountProvider

/** The app's system accounts, where its sessions are mirrored. */
interface AccountManagerComponent {

    fun accountManagerRepository(): AccountProvider
}
