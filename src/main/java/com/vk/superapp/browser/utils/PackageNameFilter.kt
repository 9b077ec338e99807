/*
 * Predicate over ResolveInfo that accepts an entry only when its activity's package name is in the
 * given collection.
 */
package com.vk.superapp.browser.utils

import android.content.pm.ResolveInfo

internal class PackageNameFilter(private val packageNames: Collection<String>) : (ResolveInfo) -> Boolean {
    override fun invoke(info: ResolveInfo): Boolean {
        return packageNames.contains(info.activityInfo.packageName)
    }
}
