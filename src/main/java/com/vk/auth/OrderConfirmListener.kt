package com.vk.auth

import android.content.Context
import com.vk.api.sdk.VKApiIllegalCredentialsListener

/**
 * The kit's default listener for calls refused for illegal credentials, made for the app's
 * context when the host app sets none.
 */
class OrderConfirmListener(val context: Context) : VKApiIllegalCredentialsListener
