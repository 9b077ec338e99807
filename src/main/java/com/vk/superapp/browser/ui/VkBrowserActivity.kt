/*
 * Hosts one browser fragment full screen in a plain FrameLayout container. onCreate adds the
 * fragment only on a fresh start, or finds the one the fragment manager restored, and in both
 * cases hands it this activity as its close callback. Each back press asks the fragment in the
 * container first and finishes the activity when there is none or it declines. The companion
 * builds intents that carry a fragment class and its arguments.
 */
package com.vk.superapp.browser.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import com.vk.auth.verification.otp.method_selector.base.ActivityCallbackFunction
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.R
import com.vk.superapp.core.ui.FragmentHostActivity

/**
 * Shows a browser screen full screen: the fragment class and arguments of its intent
 * ([createIntent]); back goes back in the page's history first.
 */
open class VkBrowserActivity : FragmentHostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container gets a fixed id so the fragment restored after recreation can be found by
        // findFragmentById.
        setContentView(FrameLayout(this).apply { id = R.id.vk_browser_container })
        // After recreation the fragment manager has already put the old fragment back, so showing
        // another would stack a duplicate.
        val fragment = if (savedInstanceState == null) {
            showFragment(R.id.vk_browser_container)
        } else {
            supportFragmentManager.findFragmentById(R.id.vk_browser_container)
        }
        // The page's close finishes this activity (onClose).
        (fragment as? VkBrowserFragment)?.setCloseCallback(ActivityCallbackFunction(this))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Looked up at each press rather than captured, since the fragment in the
                // container can change after onCreate.
                val fragment = supportFragmentManager.findFragmentById(R.id.vk_browser_container) as? VkBrowserFragment
                // A missing fragment yields null, which is not true, so the activity finishes.
                if (fragment?.onBackPressed() != true) {
                    finish()
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, fragmentClass: Class<*>, args: Bundle): Intent =
            Intent(context, VkBrowserActivity::class.java)
                .putExtra("fragmentClass", fragmentClass)
                .putExtra("args", args)

        /**
         * A throwaway fragment is built only to take the arguments newInstance puts together.
         */
        @JvmStatic
        fun createIntent(context: Context, app: WebApiApplication, url: String?): Intent =
            createIntent(context, VkBrowserFragment::class.java, VkBrowserFragment.newInstance(app, url).requireArguments())

        /** Opens the page at [url] in a browser screen. */
        @JvmStatic
        fun openUrl(context: Context, url: String) {
            // Only the address is passed, so the fragment finds no app, reads application id 0 and
            // opens the page with a LocalAppPresenter.
            val args = Bundle().apply { putString(VkBrowserFragment.KEY_URL, url) }
            val intent = createIntent(context, VkBrowserFragment::class.java, args)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
