/*
 * Supplies one shared, stateless WebAppBridge that answers nothing on the native side. The
 * thirteen event callbacks discard their e_2 arguments, attachPresenter drops the presenter, and
 * the thirteen script-facing methods each return whatever the interface's default body returns for
 * the same params string. Because it is an object with no fields, every holder shares one instance
 * and call order never matters.
 */
package web.bridge

import android.webkit.JavascriptInterface
import app.events.AccessEvent
import app.events.AuthEvent
import app.events.CloseEvent
import app.events.ErrorEvent
import app.events.PermissionEvent
import app.events.ProfileEvent
import app.events.RequestEvent
import app.events.RequestParams
import app.events.ResultEvent
import app.events.ScrollEvent
import app.events.ShareEvent
import app.events.TokenEvent
import app.events.UpdateEvent
import com.vk.superapp.base.js.bridge.e_2
import com.vk.superapp.browser.internal.delegates.presenters.VkUiPresenter

/** Bridge that ignores all events and leaves the JS methods to the interface's default handling. */
object JsBridgeStub : WebAppBridge {
    /**
     * Each on...Event handler down to onErrorEvent has an empty body, so the e_2 wrapper is never
     * read and the caller gets Unit regardless of what the event holds.
     */
    override fun onAuthEvent(event: e_2<AuthEvent>) {}

    override fun onTokenEvent(event: e_2<TokenEvent>) {}

    override fun onAccessEvent(event: e_2<AccessEvent>) {}

    override fun onProfileEvent(event: e_2<ProfileEvent>) {}

    override fun onPermissionEvent(event: e_2<PermissionEvent>) {}

    override fun onPaymentEvent(event: e_2<RequestParams>) {}

    override fun onShareEvent(event: e_2<ShareEvent>) {}

    override fun onScrollEvent(event: e_2<UpdateEvent>) {}

    override fun onCloseEvent(event: e_2<CloseEvent>) {}

    override fun onUpdateEvent(event: e_2<ScrollEvent>) {}

    override fun onRequestEvent(event: e_2<RequestEvent>) {}

    override fun onResultEvent(event: e_2<ResultEvent>) {}

    override fun onErrorEvent(event: e_2<ErrorEvent>) {}

    /**
     * The presenter is not stored anywhere, so calling this once, repeatedly or never changes
     * nothing, and no other method here can call back into it.
     */
    override fun attachPresenter(presenter: VkUiPresenter) {
    }

    /**
     * When an object is passed to WebView.addJavascriptInterface, page script can call only
     * methods that carry this annotation, and Java method annotations are not inherited from an
     * interface, so each override repeats it while its body just calls super.
     */
    @JavascriptInterface
    override fun VKWebAppAuthByExchangeToken(params: String) = super.VKWebAppAuthByExchangeToken(params)

    @JavascriptInterface
    override fun VKWebAppAuthPauseRequests(params: String) = super.VKWebAppAuthPauseRequests(params)

    @JavascriptInterface
    override fun VKWebAppAuthRestore(params: String) = super.VKWebAppAuthRestore(params)

    @JavascriptInterface
    override fun VKWebAppAuthResumeRequests(params: String) = super.VKWebAppAuthResumeRequests(params)

    @JavascriptInterface
    override fun VKWebAppGetAuthToken(params: String) = super.VKWebAppGetAuthToken(params)

    @JavascriptInterface
    override fun VKWebAppGetSilentToken(params: String) = super.VKWebAppGetSilentToken(params)

    @JavascriptInterface
    override fun VKWebAppIsMultiaccountAvailable(params: String) = super.VKWebAppIsMultiaccountAvailable(params)

    @JavascriptInterface
    override fun VKWebAppOAuthActivate(params: String) = super.VKWebAppOAuthActivate(params)

    @JavascriptInterface
    override fun VKWebAppOAuthDeactivate(params: String) = super.VKWebAppOAuthDeactivate(params)

    @JavascriptInterface
    override fun VKWebAppOpenMultiaccountSwitcher(params: String) = super.VKWebAppOpenMultiaccountSwitcher(params)

    @JavascriptInterface
    override fun VKWebAppUserDeactivated(params: String) = super.VKWebAppUserDeactivated(params)

    @JavascriptInterface
    override fun VKWebAppVerifyUserByService(params: String) = super.VKWebAppVerifyUserByService(params)

    /**
     * As in the twelve forwarders above, the override adds only the annotation: params reaches the
     * default body unchanged and its result comes back unchanged.
     */
    @JavascriptInterface
    override fun VKWebAppVerifyUserServicesInfo(params: String) = super.VKWebAppVerifyUserServicesInfo(params)
}
