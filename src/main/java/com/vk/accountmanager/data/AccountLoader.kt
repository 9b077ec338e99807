package com.vk.accountmanager.data

import accountmeta.getAccountManagerId
import com.vk.superapp.core.extensions.getApplicationMetaData

// Reads the account manager id from the application's meta-data.
internal class AccountLoader(private val owner: AccountManagerRepositoryImpl) : () -> String? {

    /**
     * Reads the meta-data again on every call; no value is cached.
     */
    override fun invoke(): String? = getAccountManagerId(owner.context.getApplicationMetaData())
}
