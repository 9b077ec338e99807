/*
 * Shows a short toast with the vk_app_added string on every broadcast it receives, ignoring the
 * intent's contents.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.vk.superapp.browser.R

class ShortcutSuccessReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Toast.makeText(context, R.string.vk_app_added, Toast.LENGTH_SHORT).show()
    }
}
