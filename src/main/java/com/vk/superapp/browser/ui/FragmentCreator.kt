/*
 * Builds a fresh VkBrowserFragment from a resolved app, storing the app's view URL and id as
 * fragment arguments, then passes the new fragment to the onCreated callback.
 */
package com.vk.superapp.browser.ui

import android.os.Bundle
import com.vk.superapp.api.dto.app.ResolvingResult

private class FragmentCreator(val onCreated: (VkBrowserFragment) -> Unit) : (ResolvingResult) -> Unit {

    override fun invoke(result: ResolvingResult) {
        val appId = result.app.id
        val url = result.embeddedUrl.viewUrl

        VkBrowserFragment().apply {
            arguments = Bundle(2).also { args ->
                args.putString("key_url", url)
                args.putLong("key_application_id", appId)
            }

            // Added to the same bundle after it is attached, so the fragment's arguments hold the
            // app object alongside the URL and id.
            arguments?.putParcelable("app", result.app)
        }.also { onCreated(it) }
    }
}
