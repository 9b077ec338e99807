package com.vk.api.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.pm.PackageInfoCompat
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope

/**
 * Entry point of the social SDK, with the calls the app makes on it.
 */
object VK {

    /**
     * The host app's version code, which the kit reports as the app's version.
     */
    @JvmStatic
    fun b(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    /**
     * The sign-in screen's contract: the requested scopes go out by name, RESULT_OK comes back as
     * Success and anything else as Failed. The sign-in service itself is not part of the app.
     */
    @JvmStatic
    fun getVKAuthActivityResultContract(): ActivityResultContract<Collection<VKScope>, VKAuthenticationResult> =
        object : ActivityResultContract<Collection<VKScope>, VKAuthenticationResult>() {
            override fun createIntent(context: Context, input: Collection<VKScope>): Intent =
                Intent().putStringArrayListExtra("vk_scopes", ArrayList(input.map { it.name }))

            override fun parseResult(resultCode: Int, intent: Intent?): VKAuthenticationResult =
                if (resultCode == Activity.RESULT_OK) VKAuthenticationResult.Success
                else VKAuthenticationResult.Failed(IllegalStateException("Sign-in ended with result $resultCode"))
        }
}
