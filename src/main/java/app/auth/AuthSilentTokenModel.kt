/*
 * Holds a token string with a required first and last name, plus nullable extras: uuid, ttl,
 * expires, four photo fields, phone, email, userHash, appServiceId and weight.
 */
package app.auth

data class AuthSilentTokenModel(
    @JvmField val token: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val uuid: String?,
    @JvmField val ttl: Int?,
    @JvmField val expires: Int?,
    @JvmField val photo50: String?,
    @JvmField val photo100: String?,
    @JvmField val photo200: String?,
    @JvmField val photoBase: String?,
    @JvmField val phone: String?,
    @JvmField val email: String?,
    @JvmField val userHash: String?,
    @JvmField val appServiceId: Int?,
    @JvmField val weight: Int?
) {
    /**
     * Written out by hand field by field in declaration order, so a property added to the
     * constructor shows up here only if it is also appended to this string.
     */
    override fun toString(): String {
        return "AuthSilentTokenModel(" +
                "token=$token, " +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "uuid=$uuid, " +
                "ttl=$ttl, " +
                "expires=$expires, " +
                "photo50=$photo50, " +
                "photo100=$photo100, " +
                "photo200=$photo200, " +
                "photoBase=$photoBase, " +
                "phone=$phone, " +
                "email=$email, " +
                "userHash=$userHash, " +
                "appServiceId=$appServiceId, " +
                "weight=$weight" +
                ")"
    }
}
