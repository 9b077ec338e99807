package accounts

import account.AuthAccount
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.account.ProfileShortInfo
import org.json.JSONArray
import org.json.JSONObject

/**
 * A signed-in session kept by the session store.
 */
sealed class AccountGroup {

    abstract val accessToken: AccessToken
    abstract val userData: UserData

    /**
     * A session as the store keeps it; its JSON holds the token and the user the way
     * [AccessToken] and [UserData] read them back.
     */
    data class Account2(
        override val accessToken: AccessToken,
        override val userData: UserData
    ) : AccountGroup() {

        constructor(json: JSONObject) : this(
            AccessToken(json.getJSONObject("accessToken")),
            UserData(json.getJSONObject("userData"))
        )

        fun toJson(): JSONObject {
            val token = JSONObject()
                .put("value", accessToken.value)
                .put("expiresInSec", accessToken.expiresInSec)
                .put("createdMs", accessToken.createdMs)
            accessToken.webviewToken?.let {
                token.put(
                    "webviewToken", JSONObject()
                        .put("webviewAccessToken", it.webviewAccessToken)
                        .put("webviewRefreshToken", it.webviewRefreshToken)
                        .put("webviewExpired", it.webviewExpired)
                        .put("webviewRefreshTokenExpired", it.webviewRefreshTokenExpired)
                )
            }
            val user = JSONObject()
                .put("userId", userData.userId.value)
                .put("profileType", JSONObject().put("code", userData.profileType.code))
            return JSONObject().put("accessToken", token).put("userData", user)
        }

        companion object {
            @JvmStatic
            fun parseAccounts(json: JSONArray): List<Account2> =
                (0 until json.length()).map { Account2(json.getJSONObject(it)) }
        }
    }

    /** An account signed in through the sign-in model, with the profile loaded for it (the accounts sync saves it). */
    open class Account(private val auth: AuthAccount, private val profile: ProfileShortInfo) {
        fun getAuth(): AuthAccount = auth

        fun getProfile(): ProfileShortInfo = profile

        /** An account linked to the main account [linkInfo]. */
        class LinkedAccount(auth: AuthAccount, profile: ProfileShortInfo, val linkInfo: UserId) : Account(auth, profile)
    }

    /** A main account taken over from the system account manager. */
    data class MainAccount(
        override val accessToken: AccessToken,
        override val userData: UserData
    ) : AccountGroup() {

        /** An account linked to the main account [masterAccountId]. */
        data class LinkedAccount(
            override val accessToken: AccessToken,
            override val userData: UserData,
            val masterAccountId: UserId
        ) : AccountGroup()
    }
}
