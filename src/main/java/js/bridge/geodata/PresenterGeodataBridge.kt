/*
 * Combines the geodata JavaScript bridge with presenter attachment, re-declaring
 * VKWebAppGetGeodata with @JavascriptInterface and delegating to GeodataBridge's parsing.
 */
package js.bridge.geodata

import android.webkit.JavascriptInterface
import app.bridge.RequestParameters
import com.vk.superapp.base.js.bridge.JsParsedRequest
import com.vk.superapp.base.js.bridge.PresenterAwareBridge
import com.vk.superapp.browser.internal.delegates.presenters.VkUiPresenter

interface PresenterGeodataBridge : GeodataBridge, PresenterAwareBridge {

    companion object {
        val DEFAULT = object : PresenterGeodataBridge {
            // DEFAULT drops every parsed request and failure and ignores any attached presenter.
            override fun deliverResult(result: JsParsedRequest<RequestParameters>) = Unit
            override fun attachPresenter(presenter: VkUiPresenter) = Unit
        }
    }

    @JavascriptInterface
    override fun VKWebAppGetGeodata(data: String) {
        super<GeodataBridge>.VKWebAppGetGeodata(data)
    }
}
