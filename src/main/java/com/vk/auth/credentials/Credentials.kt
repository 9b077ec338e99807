package com.vk.auth.credentials

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import auth.model.VkAuthCredentials

/**
 * The platform's store of saved logins: offered to a screen (fragment) to fill its fields, and
 * given the credentials an activity signed in with, to keep.
 */
interface Credentials {

    fun wrapActivity(activity: Activity): ActivityProvider

    fun wrapFragment(fragment: Fragment): CredentialsProvider

    fun createSmartLockHelper(): Any

    interface CredentialsProvider {

        /** Offers the saved logins; the picked one comes back to the fragment under requestCode. */
        fun requestCredentials(requestCode: Int, fallbackRequestCode: Int, failListener: (Throwable?) -> Unit)

        /** The login picked, read from the result the fragment got; null when it has none. */
        fun parseCredential(data: Intent): VkAuthCredentials?
    }

    interface ActivityProvider {

        /** Asks to keep [credentials]; successListener runs once the prompt is up. */
        fun saveCredentials(credentials: VkAuthCredentials, successListener: () -> Unit, failListener: (Throwable?) -> Unit)
    }
}
