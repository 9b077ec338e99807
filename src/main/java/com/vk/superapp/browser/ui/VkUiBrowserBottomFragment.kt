/*
 * Bottom-sheet dialog that hosts a VkBrowserFragment. The Builder writes the app and URL parts
 * into the arguments. The first getFragment call reads them, tags both the app URL and the link
 * with ui_window_type=popup, and creates the fragment. The dismiss listener is held only in
 * memory, not in the arguments bundle.
 */
package com.vk.superapp.browser.ui

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import bridges.SuperappBridges
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.R
import com.vk.superapp.browser.utils.JsApiRegistry
import com.vk.superapp.ui.ShowableFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions

internal open class VkUiBrowserBottomFragment : ShowableFragment() {

    private val disposables = CompositeDisposable()
    var onDismissListener: DialogInterface.OnDismissListener? = null
    private val browserFragment by lazy {
        // The fragment must come from Builder; without arguments this fails with the message
        // shown.
        var bundle = arguments ?: error(
            "Arguments is null! You must create the instance of this class with ${this::class.java.simpleName}.Builder()"
        )
        // A missing or non-WebApiApplication app throws NullPointerException here.
        val app = (bundle.getParcelable<Parcelable>(ARGS_APP) as? WebApiApplication)!!
        val viewUrl: String? = bundle.getString(ARGS_VIEW_URL)
        val linkParams: String? = bundle.getString(ARGS_LINK_PARAMS)
        val ref: String? = bundle.getString(ARGS_REF)
        val sourceUrl: String? = bundle.getString(ARGS_SOURCE)
        // The untagged URL is captured first, so the link fallback below starts from the original
        // address.
        val appUrl: String = app.webViewUrl.toString()
        var encodedUrl: String = appUrl
        try {
            encodedUrl = Uri.parse(encodedUrl)
                .buildUpon()
                .appendQueryParameter("ui_window_type", "popup")
                .build().toString()
        } catch (e: Throwable) {
            // do nothing
        }
        // This changes the app object read from the arguments, which is then handed to the browser
        // fragment.
        app.webViewUrl = encodedUrl

        // A null viewUrl falls back to the app's own URL, followed by
        // linkParams.
        var encodedLink: String = (viewUrl ?: appUrl) + linkParams
        try {
            encodedLink = Uri.parse(encodedLink)
                .buildUpon()
                .appendQueryParameter("ui_window_type", "popup")
                .build().toString()
        } catch (e: Throwable) {
            // do nothing
        }

        SuperappBridges.getUiRouterBridge()
        VkBrowserFragment.newInstance(app, link = encodedLink, ref = ref, sourceUrl = sourceUrl)
    }

    /**
     * The first call builds the browser fragment through the lazy initializer, and later calls
     * return the same instance.
     */
    final override fun getFragment(): Fragment = browserFragment

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, for the fullscreen
        // keyboard theme to apply.
        setStyle(/* style = */ STYLE_NORMAL, /* theme = */ R.style.VkBrowserBottomSheetDialogTheme_FullscreenWithKeyboard)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val observable = JsApiRegistry.entries
            .filter { false }
            .subscribe(
                { dismiss() },
                Functions.ERROR_CONSUMER,
            )
        // This subscription lives only as long as the view and is cleared in onDestroyView.
        disposables.add(observable)
        return view
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the subscriptions but keeps the composite usable if the view is created
        // again.
        disposables.clear()
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // requireDialog throws if the dialog no longer exists at this point.
        onDismissListener?.onDismiss(requireDialog())
    }

    class Builder(
        app: WebApiApplication,
        viewUrl: String? = null,
        ref: String = "menu",
        linkParams: String = "",
        sourceUrl: String? = null,
    ) {

        /**
         * Defaults are ref "menu", linkParams "" and null viewUrl and sourceUrl; each value is
         * read back under the same key by browserFragment.
         */
        private val args: Bundle = Bundle().apply {
            putParcelable(ARGS_APP, app)
            putString(ARGS_VIEW_URL, viewUrl)
            putString(ARGS_REF, ref)
            putString(ARGS_LINK_PARAMS, linkParams)
            putString(ARGS_SOURCE, sourceUrl)
        }

        private var dismissListener: DialogInterface.OnDismissListener? = null

        /**
         * Each build returns a fresh fragment sharing this Builder's argument bundle and dismiss
         * listener.
         */
        fun build(): VkUiBrowserBottomFragment = VkUiBrowserBottomFragment().also {
            it.arguments = args
            it.onDismissListener = dismissListener
        }

        fun onDismissListener(listener: DialogInterface.OnDismissListener) = apply { dismissListener = listener }
    }

    companion object {
        private const val ARGS_APP = "args_app"
        private const val ARGS_VIEW_URL = "args_view_url"
        private const val ARGS_REF = "args_ref"
        private const val ARGS_LINK_PARAMS = "args_link_params"
        private const val ARGS_SOURCE = "args_source_url"
    }
}
