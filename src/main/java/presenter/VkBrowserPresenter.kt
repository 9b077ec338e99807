package presenter

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.delegates.presenters.AppPresenter
import com.vk.superapp.browser.internal.delegates.presenters.VkUiPresenter
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.browser.ui.VkBrowserView
import com.vk.superapp.navigation.MiniAppOpenTracker

/**
 * The browser screen's presenter: the app comes from the launch data or, for a page opened by its
 * address, from the fragment's arguments; the page's address is the one the screen was opened
 * with, else the app's web page, else the launch data's.
 */
open class VkBrowserPresenter(
    val fragment: VkBrowserFragment,
    override val dataProvider: AppPresenter
) : VkUiPresenter {

    override fun getApp(): WebApiApplication? = dataProvider.app ?: fragment.argumentsApp

    override fun getAppId(): Long = getApp()?.id ?: dataProvider.id

    override fun getUrl(): String = fragment.argumentsUrl ?: getApp()?.webViewUrl ?: dataProvider.url

    /** The app belongs to a community. */
    fun isCommunity(): Boolean = getApp()?.owner_id != null

    fun getAnalytics(): MiniAppOpenTracker? = getApp()?.let { MiniAppOpenTracker(it) }

    override fun getView(): VkBrowserView = fragment.requireBrowserView()

    fun isNotificationsAllowed(): Boolean = getApp()?.areNotificationsEnabled == true

    override fun reload() {
        fragment.requireBrowserView().reload()
    }
}
