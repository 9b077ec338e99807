/*
 * Pairs a user id with an account profile type and reads both from a JSONObject.
 */
package accounts

import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId
import org.json.JSONObject

data class UserData(
    val userId: UserId,
    val profileType: AccountProfileType
) {
    /**
     * A missing userId takes the value of UserId.DEFAULT, and profileType becomes NORMAL whenever
     * AccountProfileType.a yields null.
     */
    constructor(json: JSONObject) : this(
        UserId(json.optLong("userId", UserId.DEFAULT.value)),
        AccountProfileType.a(json.optJSONObject("profileType")?.optInt("code")) ?: AccountProfileType.NORMAL
    )
    companion object {
        val EMPTY = UserData(UserId.DEFAULT, AccountProfileType.NORMAL)
    }
}
