package com.vk.superapp.bridges

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the links the kit's screens hand to the host app; by default in the app the system picks
 * for the link.
 */
interface LinksBridge {
    fun openUri(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens [link], a page a mini app [app] hands on (a goods order's payment page). */
    fun linkLaunch(context: Context, app: com.vk.superapp.api.dto.app.WebApiApplication, link: String) =
        openUri(context, Uri.parse(link))
}
