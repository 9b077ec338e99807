/*
 * Opens a URI outside the app by choosing a browser package from HourTariff.getBrowsers and
 * BrowserRegistry.matchers. It then builds either a themed Custom Tabs intent or a plain
 * ACTION_VIEW intent. If selection throws, the error is logged and no package is set, so the
 * system picks the handler. Custom Tabs is used only when the caller enables it and the chosen
 * entry reports isDefault true. Colors come from the resolved activity context, while the launch
 * uses the original context and reports failure as false instead of throwing.
 */
package com.vk.superapp.browser.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import api.request.SuperappBridgeHelper
import com.vk.api.sdk.browser.HourTariff
import com.vk.api.sdk.browser.BrowserMatcher
import com.vk.api.sdk.browser.BrowserRegistry
import com.vk.api.sdk.browser.ScriptBuilder
import com.vk.core.extensions.getActivity
import com.vk.core.extensions.getThemeAttrData
import com.vk.core.util.Screen
import themes.ActivityContextResolver

object BrowserLauncher {

    @JvmStatic
    fun openInBrowser(
        context: Context,
        uri: Uri,
        isCustomTabsEnable: Boolean
    ): Boolean {
        // Theme attributes below are read from this resolved context, but the drawable lookup and
        // startActivity use the caller's context.
        val activityContext = ActivityContextResolver.resolve(context)
        val foundBrowser: ScriptBuilder? = try {
            val browsers: List<ScriptBuilder> = HourTariff.getBrowsers(context)
            val matchers: List<BrowserMatcher> = BrowserRegistry.matchers

            // Prefer the first browser accepted by any matcher, otherwise the first one found
            var selectedBrowser: ScriptBuilder? = null
            // The label lets one match end both loops, so browser order decides priority: with
            // browsers [A, B] where only B matches, B is chosen.
            browserLoop@ for (browserInfo in browsers) {
                for (matcher in matchers) {
                    if (matcher.matches(browserInfo)) {
                        selectedBrowser = browserInfo
                        break@browserLoop
                    }
                }
            }
            // With no match or no matchers, the first browser is used; an empty browser list
            // leaves null.
            if (selectedBrowser == null && browsers.isNotEmpty()) {
                selectedBrowser = browsers[0]
            }
            selectedBrowser
        } catch (e: Exception) {
            // Any exception while listing or matching results in null, which later clears the
            // package restriction on the intent.
            SuperappBridgeHelper.logErrorWithThrowable(
                "BrowserSelector",
                "Exception in select browser",
                e
            )
            null
        }

        // Because of == true, a null browser or a null isDefault takes the plain ACTION_VIEW path.
        val useCustomTabs = (isCustomTabsEnable && foundBrowser?.isDefault == true)
        val intent: Intent = if (useCustomTabs) {
            val tintColor = activityContext.getThemeAttrData(
                R.attr.vk_browser_intent_close_icon_color
            )
            val closeIcon = SuperappBridgeHelper.getDrawable(context, R.drawable.vk_icon_chevron_left_24).apply {
                this?.let {
                    // A zero attribute value means no tint, so the icon keeps its own colors;
                    // mutate stops the filter from reaching other drawables that share its state.
                    if (tintColor != 0) {
                        it.mutate()
                        it.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
                    }
                }
            }

            var backArrow: Bitmap? = null
            if (closeIcon != null) {
                // Icons without an intrinsic size are skipped, so the tab keeps its default close
                // button.
                if (closeIcon.intrinsicHeight > 0 && closeIcon.intrinsicWidth > 0) {
                    val size = Screen.dp(24)
                    backArrow = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(backArrow)
                    val bounds = closeIcon.bounds
                    // The original bounds are restored in finally, so the drawable is left as it
                    // was even if drawing throws.
                    try {
                        closeIcon.setBounds(0, 0, canvas.width, canvas.height)
                        closeIcon.draw(canvas)
                    } finally {
                        closeIcon.bounds = bounds
                    }
                }
            }

            val builder = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setToolbarColor(
                    activityContext.getThemeAttrData(
                        R.attr.vk_browser_intent_background_color
                    )
                )
                .setStartAnimations(
                    activityContext,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )

            if (backArrow != null) {
                builder.setCloseButtonIcon(backArrow)
            }

            builder
                .addDefaultShareMenuItem()
                .enableUrlBarHiding()
                .build()
                .intent
        } else {
            Intent(Intent.ACTION_VIEW)
        }
        // URI and package are set after both branches, so either kind of intent targets the same
        // browser.
        intent.data = uri
        intent.setPackage(foundBrowser?.packageName)

        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context.getActivity() == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Any Throwable, such as ActivityNotFoundException when nothing handles the URI, becomes
        // false.
        return try {
            context.startActivity(intent)
            true
        } catch (issue: Throwable) {
            false
        }
    }
}
