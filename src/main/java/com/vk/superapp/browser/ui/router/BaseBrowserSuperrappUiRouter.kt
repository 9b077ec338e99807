/*
 * Turns browser requests into Android navigation: the VK Pay screen, the services page, an image
 * preview, and friend and community pickers. All but openServices launch through runOnFragment
 * from the current fragment or its activity. Screens that return a result use their own request
 * codes (104, 115, 108 and VkBrowserFragment.REQUEST_ADD_TO_COMMUNITY), and those codes tell the
 * replies apart. Subclasses supply handleEvent.
 */
package com.vk.superapp.browser.ui.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import bridges.SuperappBridges
import com.vk.core.extensions.parseUriOrFile
import com.vk.di.api.DiScopeOwner
import com.vk.di.obtainComponent
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.browser.internal.ui.communitypicker.VkCommunityPickerActivity
import com.vk.superapp.browser.internal.ui.friends.VkFriendsPickerActivity
import com.vk.superapp.browser.ui.VKPaySuperAppFragment
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.browser.ui.VkImagesPreviewActivity
import com.vk.superapp.core.api.models.BrowserEvent
import com.vk.superapp.core.ui.FragmentHostActivity
import app.client.connection.Checks
import di.DiScopeFactory
import games.my.cloud.R
import services.ServicesComponent

public abstract class BaseBrowserSuperrappUiRouter : StackSuperrappUiRouter<Fragment>() {
    /**
     * Each concrete router decides how a BrowserEvent is acted on.
     */
    public abstract fun handleEvent(event: BrowserEvent)

    final override fun openVkPay(aid: String?, action: String?, params: String) {
        SuperappBridges.authBridge.openVkPay()
        runOnFragment {
            // Only the query after the prefix is encoded. For example, aid "5", action "pay" and
            // params "&x=1" give "aid=5&action=pay&x=1" encoded. A null aid drops the "aid=…&"
            // part, and a null action leaves "action=" empty.
            val url = "vkpay&hash=" + Uri.encode((aid?.let { "aid=$it&" } ?: "") + "action=${action.orEmpty()}${params.orEmpty()}")
            val args = VKPaySuperAppFragment.Builder(url).forResult().buildArgs()

            // Request code 104 marks the VK Pay screen so its result is not confused with the
            // pickers' codes below.
            FragmentHostActivity.Launcher.start(it, VkBrowserActivity::class.java, VKPaySuperAppFragment::class.java, args, 104)
        }
    }

    public fun openServices(context: Context) {
        try {
            // Builds a new DI scope on every call and asks it for the services component. Any
            // Exception from that lookup or from openServices falls through to the link below.
            obtainComponent(
                DiScopeFactory.create(DiModule()),
                ServicesComponent::class
            ).openServices(context)
        } catch (ignored: Exception) {
            // Without the services component, open the services page as a link
            SuperappBridges.linksBridge.openUri(context, "https://${Checks.defaultDomain}/services".parseUriOrFile())
        }
    }

    /** The screen the router shows its screens over, as the QR scanner names it. */
    public fun getFragment(): Fragment? = getCurrentFragment()

    /** Shows the user [error] as a short message. */
    public fun showError(error: String): Unit = showToast(error)

    public fun openImagesPreview(index: Int, images: List<WebImage>): Boolean {
        // An empty list returns false and launches nothing. Otherwise the method returns true once
        // the launch is handed to runOnFragment, even though a fragment with no activity starts
        // nothing.
        return if (images.isNotEmpty()) {
            runOnFragment {
                it.activity?.run {
                    startActivity(
                        Intent(this, VkImagesPreviewActivity::class.java)
                            .putParcelableArrayListExtra("images", ArrayList(images))
                            .putExtra("startIndex", index)
                    )
                }
            }
            true
        } else {
            false
        }
    }

    public fun openFriendsPicker(app: WebApiApplication, requestKey: String?) {
        runOnFragment { fragment ->
            fragment.activity?.run {
                val title = getString(R.string.vk_friends_picker_title)
                // Started from the fragment, not the activity, so the picked friends come back to
                // that fragment's onActivityResult under code 115.
                fragment.startActivityForResult(
                    Intent(this, VkFriendsPickerActivity::class.java)
                        .putExtra("isMulti", true)
                        .putExtra("title", title)
                        .putExtra("appId", app.id)
                        .putExtra("is_search_enabled", true)
                        .putExtra("request_key", requestKey),
                    115
                )
            }
        }
    }

    public fun openMultiFriendsPicker(multi: Boolean) {
        runOnFragment { fragment ->
            fragment.activity?.run {
                // Code 108 keeps this picker's result apart from openFriendsPicker's 115. Only
                // isMulti is passed, with no title, app id or request key.
                fragment.startActivityForResult(
                    Intent(this, VkFriendsPickerActivity::class.java).putExtra("isMulti", multi),
                    108
                )
            }
        }
    }

    /** Opens the community picker for app [appId]; the picked group comes back under [VkBrowserFragment.REQUEST_ADD_TO_COMMUNITY]. */
    public fun openCommunityPicker(appId: Long) {
        runOnFragment { fragment ->
            fragment.activity?.run {
                fragment.startActivityForResult(Intent(this, VkCommunityPickerActivity::class.java).putExtra("appId", appId), VkBrowserFragment.REQUEST_ADD_TO_COMMUNITY)
            }
        }
    }

    /**
     * An empty scope owner, created anew in openServices, for DiScopeFactory to build the scope
     * around.
     */
    class DiModule : DiScopeOwner
}
