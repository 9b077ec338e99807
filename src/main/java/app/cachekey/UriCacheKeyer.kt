/*
 * Keys a URI by its string form.
 */
package app.cachekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.viewtarget.ViewTarget

class UriCacheKeyer : CacheKeyer<Uri> {
    override fun key(data: Uri, target: ViewTarget): String {
        // Android resource URIs also get the configuration's night-mode bits appended, so day and
        // night variants get different keys.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${target.view.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
    }
}
