/*
 * Handles the end of a Google Identity sign-in request. On success it launches the returned
 * pending intent from the owner's fragment. On failure it hands the task to
 * VkGoogleCredentialsManager.resolveOrFail, using the fallback request code.
 */
package com.vk.auth.credentials

import com.vk.superapp.core.utils.VKCLogger
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class SmartLockLoadCallback(
    private val owner: VkGoogleCredentialsManager.FragmentCredentialHelper,
    private val requestCode: Int,
    private val failListener: (Throwable?) -> Unit,
    private val manager: VkGoogleCredentialsManager,
    private val fallbackRequestCode: Int
) : OnCompleteListener<BeginSignInResult> {
    override fun onComplete(task: Task<BeginSignInResult>) {
        if (task.isSuccessful) {
            // Reading task.result or starting the intent sender can throw. runCatching sends any
            // such exception to failListener so it does not escape the listener.
            runCatching {
                val result = task.result
                owner.fragment.startIntentSenderForResult(result.pendingIntent.intentSender, requestCode, null, 0, 0, 0, null)
            }.onFailure(failListener)
        } else {
            VKCLogger.logDebug("Smart lock: credential load failed (${task.exception})")
            VkGoogleCredentialsManager.resolveOrFail(manager, task, failListener) { intentSender ->
                owner.fragment.startIntentSenderForResult(intentSender, fallbackRequestCode, null, 0, 0, 0, null)
            }
        }
    }
}
