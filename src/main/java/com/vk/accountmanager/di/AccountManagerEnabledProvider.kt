/*
 * Reports whether the account manager is enabled, read from an application meta-data flag that
 * defaults to true.
 */
package com.vk.accountmanager.di

import android.content.pm.PackageManager
import com.vk.superapp.core.extensions.getApplicationMetaData

internal class AccountManagerEnabledProvider(private val component: AccountManagerComponentImpl) : () -> Boolean {
    override fun invoke(): Boolean = try {
        val applicationInfo = component.context.getApplicationMetaData()
        applicationInfo.getBoolean("com.vk.accountmanager.enabled", true)
    } catch (ex: PackageManager.NameNotFoundException) {
        true
    }
}
