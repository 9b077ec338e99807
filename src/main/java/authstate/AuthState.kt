package authstate

import android.os.Parcelable
import auth.model.AuthPayload
import auth.model.VkAuthCredentials
import kotlinx.parcelize.Parcelize

/**
 * One sign-in attempt: the grant parameters sent to the token endpoint and the steps already
 * passed (validation, captcha), kept across screens.
 */
@Parcelize
class AuthState(
    val params: HashMap<String, String> = HashMap(),
    val steps: ArrayList<String> = ArrayList(),
    var byUserInput: Boolean = false
) : Parcelable {

    /** The login and password of a password grant, null for any other grant. */
    fun credentials(): VkAuthCredentials? =
        params["username"]?.takeIf { params["grant_type"] == "password" }?.let { VkAuthCredentials(it, params["password"]) }

    /** A sign-in that goes on from the payload another app handed over. */
    @Parcelize
    class WithPayload(val payload: AuthPayload) : Parcelable

    companion object {
        @JvmStatic
        fun create() = AuthState()

        /** A password grant for the login (or phone) and password the user typed. */
        @JvmStatic
        fun buildAuthRequest(login: String, password: String, phone: String?, byUserInput: Boolean) =
            AuthState(byUserInput = byUserInput).apply {
                params["grant_type"] = "password"
                params["username"] = login
                params["password"] = password
                if (phone != null) params["phone"] = phone
            }

        /** A password grant for the account's [login] and the typed [password], going on from the validation [sid]. */
        @JvmStatic
        fun byLogin(login: String, password: String, sid: String?, byUserInput: Boolean) =
            buildAuthRequest(login, password, null, byUserInput).apply { if (sid != null) params["sid"] = sid }

        /** A sign-in by the [phone] whose code the validation [sid] confirmed. */
        @JvmStatic
        fun byPhone(sid: String, phone: String, byUserInput: Boolean) =
            AuthState(byUserInput = byUserInput).apply {
                params["grant_type"] = "confirmed_phone"
                params["sid"] = sid
                params["username"] = phone
            }

        /** A sign-in by the [code] an outside OAuth [service] handed back to [redirectUri]. */
        @JvmStatic
        fun byOAuthCode(service: String, code: String, redirectUri: String) =
            AuthState(byUserInput = true).apply {
                params["grant_type"] = "oauth_code"
                params["service"] = service
                params["code"] = code
                params["redirect_uri"] = redirectUri
            }
    }
}
