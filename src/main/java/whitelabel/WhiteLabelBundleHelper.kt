/*
 * Keeps the white-label super-app token in a Bundle under one fixed key, so writers and readers
 * agree on it only by going through these methods.
 */
package whitelabel

import android.os.Bundle

/** The super-app token a white-label host's input bundle carries. */
object WhiteLabelBundleHelper {

    private const val KEY_SUPER_APP_TOKEN = "white_label_super_app_token"

    /**
     * Checks only that the key exists, so getSuperAppToken can still return null here.
     */
    fun hasSuperAppToken(bundle: Bundle): Boolean = bundle.containsKey(KEY_SUPER_APP_TOKEN)

    fun getSuperAppToken(bundle: Bundle): String? = bundle.getString(KEY_SUPER_APP_TOKEN)

    fun putSuperAppToken(token: String, bundle: Bundle) = bundle.putString(KEY_SUPER_APP_TOKEN, token)
}
