package accountmeta

import android.os.Bundle

/**
 * The type of the app's system accounts, from its meta-data "com.vk.accountmanager.id" (a string
 * resource's value may come as "…string/<type>"); null when the app declares none.
 */
fun getAccountManagerId(metaData: Bundle?): String? =
    metaData?.getString("com.vk.accountmanager.id")?.substringAfter("string/")?.takeIf { it.isNotEmpty() }
