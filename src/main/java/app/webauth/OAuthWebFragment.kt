/*
 * Shows a WebView for an OAuth page and watches its navigations for a redirect to /blank.html on
 * the oauth host of Checks.defaultDomain. onCreate takes the url from the "url" argument, and the
 * presenter is built from the "authState" argument; a missing value for either throws
 * NullPointerException. When the redirect comes, its parameters go to the presenter: a token with
 * a user id signs in, and a success flag alone retries. Any result without success=1 then closes
 * the screen by a back press.
 */
package app.webauth

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import account.AuthAccount
import app.R
import app.client.connection.Checks
import authstate.AuthState
import com.vk.auth.base.BaseAuthFragment
import com.vk.dto.common.id.UserId
import androidx.core.view.ViewCompat

open class OAuthWebFragment : BaseAuthFragment<OAuthPresenter>() {

    lateinit var url: String

    final override fun createPresenter(savedInstanceState: Bundle?): OAuthPresenter {
        return OAuthPresenter(arguments?.getParcelable<AuthState>("authState")!!)
    }

    /**
     * Left empty, so setLoading calls change nothing on screen.
     */
    final override fun setLoading(isLoading: Boolean) {}

    @SuppressLint("SetJavaScriptEnabled")
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        ViewCompat.requireViewById<WebView>(view, app.R.id.webview).apply {
            with(settings) {
                javaScriptEnabled = true
                setSupportMultipleWindows(true)
            }

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    // The fragment part is turned into a query so its parameters can be read.
                    val uri = Uri.parse(url.replace('#', '?'))
                    // Only this host and path are handled here; returning false for any other URL
                    // lets the WebView load it as usual.
                    if (("oauth." + Checks.defaultDomain) == uri.host && "/blank.html" == uri.path) {
                        val isSuccess = uri.getQueryParameter("success") == "1"
                        val accessToken = uri.getQueryParameter("access_token")
                        val secret = uri.getQueryParameter("secret")
                        // A user_id that is missing or not a Long, such as "abc", gives null, and
                        // the account branch is then skipped.
                        val userId = uri.getQueryParameter("user_id")?.toLongOrNull()?.let(::UserId)

                        with(presenter) {
                            // For example, access_token=t with user_id=42 calls authByAccount;
                            // success=1 with no token calls retryAuth; with neither, the presenter
                            // is not called.
                            if (accessToken != null && userId != null) {
                                val account = AuthAccount(
                                    accessToken = accessToken,
                                    secret = secret,
                                    uid = userId
                                )
                                authByAccount(account)
                            } else if (isSuccess) {
                                retryAuth()
                            }
                        }

                        // The back press happens even after authByAccount when success is not "1".
                        if (!isSuccess) activity?.onBackPressed()
                        return true
                    }
                    return false
                }
            }

            // The url was set in onCreate, which runs before onViewCreated, so the lateinit
            // property is already initialized here.
            loadUrl(this@OAuthWebFragment.url)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.url = arguments?.getString("url")!!
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.v_auth_oauth_web, container, false)
    }
}
