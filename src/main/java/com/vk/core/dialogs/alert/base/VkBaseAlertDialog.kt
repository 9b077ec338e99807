package com.vk.core.dialogs.alert.base

import android.content.Context
import androidx.appcompat.app.AlertDialog
import themes.ActivityContextResolver

/**
 * The SDK's alert dialogs.
 */
object VkBaseAlertDialog {

    /** An AppCompat alert dialog builder on the sign-in theme when [context]'s theme lacks it. */
    open class Builder(context: Context) : AlertDialog.Builder(ActivityContextResolver.resolve(context))
}
