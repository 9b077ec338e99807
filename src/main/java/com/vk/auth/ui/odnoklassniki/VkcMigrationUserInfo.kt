/*
 * Holds a migrating user's name, service name, avatar URL and optional service icon.
 */
package com.vk.auth.ui.odnoklassniki

import android.graphics.Bitmap

data class VkcMigrationUserInfo(
    val fullName: String,
    val serviceName: String,
    val avatarUrl: String,
    val serviceIcon: Bitmap?
)
