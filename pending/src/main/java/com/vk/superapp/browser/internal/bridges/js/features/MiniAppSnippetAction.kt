/*
 * Handles the outcome of a permission prompt for adding a mini app snippet to a chat. A denial is
 * reported to the bridge as ACCESS_DENIED. When permission is granted and the listener yields an
 * app id, a progress-button bottom sheet is shown on the hosting FragmentActivity. Its
 * SnippetCallback receives the delegate, the ids, the script, the allowed flag and the sheet
 * itself, and failing to show the sheet reports UNKNOWN_ERROR. Without an app id, a modal sheet
 * with the app icon and name is shown instead, with accept and cancel handled by
 * MiniAppSnippetAcceptHandler and AddSnippetDeniedAction.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import api.request.SuperappBridgeHelper
import app.image.ImageControllerRequest
import app.image.glide.GlideImageController
import app.model.ScriptBuilder
import com.vk.core.extensions.getColorCompat
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.ui.VkBottomSheetWithProgressButtonModal
import com.vk.superapp.core.errors.VkAppsErrors
import graphics.TintedDrawable

/**
 * Invoked with whether permission was granted; script and allowed are passed through unchanged to
 * the callbacks it builds.
 */
internal class MiniAppSnippetAction(
    private val delegate: MiniAppSnippetDelegate,
    private var script: ScriptBuilder?,
    private val allowed: Boolean
) : ((Boolean) -> Unit?) {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            // The let block ends in a statement, so it yields Unit and the run fallback below runs
            // only when the listener or its app id is null, not when the sheet fails to show.
            delegate.listener?.getAppId()?.toLong()?.let { appId ->
                val groupId = delegate.listener?.getGroupId()?.toLong()
                val context = delegate.listener?.getView()?.getActivity()
                // Both a group id and an activity are required; if either is null, the branch
                // yields null and the error report below fires.
                val bottomSheet = if (groupId != null && context != null) {
                    // isPersonal picks both the icon and the title; a null listener at this point
                    // counts as not personal, giving the community variants.
                    val iconRes = if (delegate.listener?.isPersonal() == true) {
                        R.drawable.vk_icon_newsfeed_outline_28
                    } else {
                        R.drawable.vk_icon_community_outline_28
                    }

                    val titleStringRes = if (delegate.listener?.isPersonal() == true) {
                        R.string.vk_browser_mini_app_snippet_send_title_personal_message
                    } else {
                        R.string.vk_browser_mini_app_snippet_send_title_community_message
                    }

                    // Unwrap the context until the hosting FragmentActivity is reached
                    var baseContext: Context = context
                    // The loop stops at the first FragmentActivity or at a context that is no
                    // longer a wrapper; in the latter case the cast below gives null, no fragment
                    // manager is found, and the sheet is reported as failed.
                    while (baseContext !is FragmentActivity && baseContext is ContextWrapper) {
                        baseContext = baseContext.baseContext
                    }

                    (baseContext as? FragmentActivity)?.supportFragmentManager?.let { fm ->
                        VkBottomSheetWithProgressButtonModal().also {
                            // The sheet instance is handed to its own SnippetCallback, and params
                            // are set before show is called in the next also block.
                            it.params = VkBottomSheetWithProgressButtonModal.Params(
                                title = context.getString(titleStringRes),
                                icon = TintedDrawable(
                                    SuperappBridgeHelper.getDrawable(
                                        context,
                                        iconRes
                                    ),
                                    context.getColorCompat(R.attr.vk_accent_themed)
                                ),
                                sendMessage = context.getString(R.string.vk_apps_send),
                                attachMiniApps = context.getString(R.string.vk_browser_mini_app_snippet_send_attach_mini_apps_name),
                                action = SnippetCallback(delegate, context, appId, groupId, script, allowed, it)
                            )
                        }.also { sheet ->
                            sheet.show(fm, null)
                        }
                    }
                } else null

                // Reached with null when the group id, the activity or a FragmentActivity is
                // missing, so the mini app gets UNKNOWN_ERROR instead of a sheet.
                if (bottomSheet == null) {
                    delegate.bridge.reportInternalMethodError(
                        JsApiMethodType.ADD_MINI_APP_SNIPPET_TO_CHAT,
                        VkAppsErrors.Client.UNKNOWN_ERROR
                    )
                }

            } ?: run {
                // A missing listener ends the fallback with nothing shown and nothing reported.
                val listener = delegate.listener ?: return@run
                val context = listener.getView()?.getActivity()
                // The icon is requested at SNIPPET_HEIGHT, the same size used for the square photo
                // below.
                val snippetImageUrl = listener.getApp()?.icon
                    ?.getSize(MiniAppSnippetDelegate.SNIPPET_HEIGHT)?.url

                val appName = listener.getApp()?.title
                // If the activity, icon url or title is missing, no sheet appears and no error is
                // sent.
                if (context != null && snippetImageUrl != null && appName != null) {
                    val subtitleRes = if (delegate.listener?.isPersonal() == true) {
                        R.string.vk_browser_mini_app_snippet_send_content_message_personal
                    } else {
                        R.string.vk_browser_mini_app_snippet_send_content_message_chat
                    }
                    val titleRes = if (delegate.listener?.isPersonal() == true) {
                        R.string.vk_browser_mini_app_snippet_send_title_personal
                    } else {
                        R.string.vk_browser_mini_app_snippet_send_title_chat
                    }
                    SuperappBridgeHelper.getImageBridge()
                    val imageController = GlideImageController(context)
                    // The image view is marked not important for accessibility, so screen readers
                    // skip it.
                    imageController.getView().importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

                    val imageRequest = ImageControllerRequest(imageController, snippetImageUrl)

                    // The title string is formatted with the app name; accepting runs
                    // MiniAppSnippetAcceptHandler with the script, while cancelling runs
                    // AddSnippetDeniedAction.
                    ModalBottomSheet.Builder(context)
                        .setPhoto(imageRequest)
                        .withPhotoSize(MiniAppSnippetDelegate.SNIPPET_HEIGHT, MiniAppSnippetDelegate.SNIPPET_HEIGHT)
                        .setTitle(context.getString(titleRes, appName))
                        .setSubtitle(subtitleRes)
                        .setPositiveButton(
                            R.string.vk_browser_permissions_request_accept,
                            MiniAppSnippetAcceptHandler(script)
                        )
                        .setOnCancelListener(AddSnippetDeniedAction(delegate))
                        .show()
                }
            }

        } else {
            delegate.bridge.reportInternalMethodError(
                JsApiMethodType.ADD_MINI_APP_SNIPPET_TO_CHAT,
                VkAppsErrors.Client.ACCESS_DENIED
            )
        }
    }
}
