/*
 * Holds one Application instance, exposed as the read-only application property.
 */
package com.vk.superapp

import android.annotation.SuppressLint
import android.app.Application

@SuppressLint("NewApi")
class ApplicationHolder(
    val application: Application
)
