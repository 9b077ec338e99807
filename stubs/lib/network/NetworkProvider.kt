package network

import android.content.Context
import config.SdkConfig

/**
 * Stand-in of the extended sign-in SDK's network access (the SDK is not part of the app): it holds
 * the context and settings it was made with.
 */
class NetworkProvider(val context: Context, val sdkConfig: SdkConfig)
