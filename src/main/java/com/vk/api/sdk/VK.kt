package com.vk.api.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.pm.PackageInfoCompat
import com.vk.api.sdk.auth.VKAuthManager
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.utils.KeyValueStorage
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.utils.DefaultUserAgent
import com.vk.api.sdk.utils.UserAgentProvider
import com.vk.core.util.Screen

/**
 * Entry point of the social SDK, with the calls the app makes on it.
 */
object VK {

    /**
     * The host app's version code, which the kit reports as the app's version.
     */
    @JvmStatic
    fun appVersionCode(context: Context): Long =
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

    /** The User-Agent of the SDK's default client: the app's version and the device. */
    @JvmStatic
    fun defaultUserAgent(context: Context): UserAgentProvider {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return DefaultUserAgent("VKAndroidSDK", info.versionName.orEmpty(), appVersionCode(context).toString(), Screen.e(context))
    }

    /** The SDK's signed-in state. */
    @JvmStatic
    val authManager = VKAuthManager(KeyValueStorage())

    /** Hands the SDK the accounts the host app has signed in. */
    @JvmStatic
    fun e(accounts: List<VKApiCredentials>) {
        authManager.accounts = accounts
    }
}
