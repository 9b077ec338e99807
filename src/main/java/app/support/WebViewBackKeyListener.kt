/*
 * Makes the back key step back through the WebView's history on key-down. The event is consumed
 * only when there is a page to go back to.
 */
package app.support

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

class WebViewBackKeyListener(private val webView: WebView) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        var handled = false
        
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            handled = true
        }
        return handled
    }
}
