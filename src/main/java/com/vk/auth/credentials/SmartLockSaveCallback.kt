/*
 * Handles the end of a Google Identity password-save request. On success it launches the returned
 * pending intent from the helper's activity, then calls successListener. On failure
 * VkGoogleCredentialsManager.resolveOrFail either starts a resolution intent or reports the error.
 * Both paths use the same fixed request code.
 */
package com.vk.auth.credentials

import com.vk.superapp.core.utils.VKCLogger
import com.google.android.gms.auth.api.identity.SavePasswordResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class SmartLockSaveCallback(
    private val activityHolder: VkGoogleCredentialsManager.ActivityCredentialHelper,
    private val successListener: () -> Unit,
    private val manager: VkGoogleCredentialsManager,
    private val failListener: (Throwable?) -> Unit
) : OnCompleteListener<SavePasswordResult> {

    private val requestCode = 13573

    override fun onComplete(task: Task<SavePasswordResult>) {
        when {
            task.isSuccessful -> {
                VKCLogger.logDebug("Smart lock: credential save finished with success")
                val intentSender = task.result.pendingIntent.intentSender
                activityHolder.activity.startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null)
                // successListener runs as soon as the intent has been started, so it does not wait
                // for that activity's result.
                successListener.invoke()
            }
            else -> VkGoogleCredentialsManager.resolveOrFail(manager, task, failListener) { intentSender ->
                activityHolder.activity.startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null)
            }
        }
    }
}
