/*
 * Entry screen for a launcher shortcut: it reads the app id from the intent, hands it to a
 * ShortcutPresenter, and lets the presenter either show login or open the app browser. The retry
 * button and the auth callback both lead back to presenter.openShortcut, and onDestroy undoes the
 * callback registration and the presenter's subscriptions.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import base.BaseActivity
import bridges.SuperappBridges
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.superapp.core.utils.WebLogger

internal class ShortcutActivity : BaseActivity(), ShortcutView {

    companion object {
        private const val CLICK_ACTION_ID = 0
    }

    lateinit var presenter: ShortcutPresenter
    lateinit var errorContainer: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that the views inflated next pick it up.
        setTheme(SuperappBridges.getInternalUiBridge().getFastAuthThemeRes(SuperappBridges.getUiDesignBridge()))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vk_app_browser_activity_shortcut)

        if (!intent.hasExtra("app_id")) {
            WebLogger.e("App id is required param!")
            finish()
            return
        }

        // The -1 default is never used here, because the missing-extra case has already finished
        // the activity.
        presenter = ShortcutPresenter(this, intent.getLongExtra("app_id", -1))


        errorContainer = ActivityCompat.requireViewById(this, R.id.login_error)
        ActivityCompat.requireViewById<View>(this, R.id.retryButton).setOnClickListener(ShortcutClickListener(CLICK_ACTION_ID, this))


        AuthCallbackRegistry.addAuthCallback(presenter.authListener)

        presenter.openShortcut()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity can finish before presenter is assigned, so the check guards against
        // touching an uninitialized lateinit.
        if (::presenter.isInitialized) {
            AuthCallbackRegistry.removeAuthCallback(presenter.authListener)
            presenter.disposables.dispose()
        }
    }

}
