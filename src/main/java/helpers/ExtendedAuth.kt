package helpers

import android.content.Context
import android.content.pm.PackageManager

/** The extended (phone number) sign-in is offered on devices with telephony. */
fun Context.useExtendedAuth(): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
