package com.vk.api.sdk.ui

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle

/**
 * Asks the user to confirm what the social SDK is about to do: the message under "key_message",
 * with OK and Cancel; the answer is the activity's result.
 */
class VKConfirmationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setMessage(intent.getStringExtra("key_message"))
            .setPositiveButton(android.R.string.ok) { _, _ -> setResult(RESULT_OK) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> setResult(RESULT_CANCELED) }
            .setOnDismissListener { finish() }
            .show()
    }
}
