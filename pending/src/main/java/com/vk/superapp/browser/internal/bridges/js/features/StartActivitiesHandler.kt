/*
 * Starts two activities as one back stack once an app is resolved: the given intent first, then
 * the browser for the resolved app and the group id from its embedded url.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import android.content.Intent
import com.vk.superapp.api.dto.app.ResolvingResult
import com.vk.superapp.browser.ui.VkBrowserActivity

internal class StartActivitiesHandler(
    private val context: Context,
    private val intent: Intent
) :
    (ResolvingResult) -> Unit {
    override fun invoke(dataJS: ResolvingResult) {
        context.startActivities(
            arrayOf(
                intent,
                VkBrowserActivity.newIntent(
                    context,
                    dataJS.app,
                    dataJS.embeddedUrl.groupId
                )
            )
        )
    }
}
