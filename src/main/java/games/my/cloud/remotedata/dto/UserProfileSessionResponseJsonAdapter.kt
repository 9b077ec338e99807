/*
 * Reads and writes the profile's session object with Moshi's streaming API, following the same
 * pattern as the profile adapter. Three delegates, for Long, String and Boolean, are resolved once
 * from Moshi and cover all 15 fields. fromJson matches keys against the options table by index and
 * fills nullable locals, and toJson emits the same keys in the same order. Keys outside the table
 * are skipped when read and are therefore lost on a round trip.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserProfileSessionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileSessionResponse>() {
    /**
     * Positions 0 to 14 must line up with the when branches in fromJson, so user_id is 0 and
     * locale is 14.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "email", "login", "birthday", "first_name", "last_name", "real_name", "nickname", "sex", "display_name", "is_verified", "phone", "country_id", "region_id", "locale")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")
    /**
     * This is the only String delegate, and it serves 13 of the 15 fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")
    /**
     * The delegate uses the boxed Boolean so that a JSON null for is_verified reads as null
     * instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVerified")

    override fun fromJson(reader: JsonReader): UserProfileSessionResponse {
        var userId: Long? = null
        var email: String? = null
        var login: String? = null
        var birthday: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var realName: String? = null
        var nickname: String? = null
        var sex: String? = null
        var displayName: String? = null
        var isVerified: Boolean? = null
        var phone: String? = null
        var countryId: String? = null
        var regionId: String? = null
        var locale: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For {"locale":"en","x":[1,2]} the unknown x returns -1 and is skipped whole,
                    // leaving only locale set.
                    reader.skipName()
                    reader.skipValue()
                }
                // A fractional or out-of-range user_id makes the Long delegate throw, which aborts
                // the whole read.
                0 -> userId = longAdapter.fromJson(reader)
                1 -> email = stringAdapter.fromJson(reader)
                2 -> login = stringAdapter.fromJson(reader)
                3 -> birthday = stringAdapter.fromJson(reader)
                4 -> firstName = stringAdapter.fromJson(reader)
                5 -> lastName = stringAdapter.fromJson(reader)
                6 -> realName = stringAdapter.fromJson(reader)
                7 -> nickname = stringAdapter.fromJson(reader)
                8 -> sex = stringAdapter.fromJson(reader)
                9 -> displayName = stringAdapter.fromJson(reader)
                10 -> isVerified = booleanAdapter.fromJson(reader)
                11 -> phone = stringAdapter.fromJson(reader)
                12 -> countryId = stringAdapter.fromJson(reader)
                13 -> regionId = stringAdapter.fromJson(reader)
                14 -> locale = stringAdapter.fromJson(reader)
            }
        }
        // endObject consumes the closing brace so that an enclosing reader, such as the profile
        // adapter's, can continue with its next key.
        reader.endObject()
        return UserProfileSessionResponse(
            userId, email, login, birthday, firstName, lastName, realName, nickname,
            sex, displayName, isVerified, phone, countryId, regionId, locale
        )
    }

    override fun toJson(writer: JsonWriter, value: UserProfileSessionResponse?) {
        // Throws for a null root; wrap this adapter with nullSafe() to write null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value.userId)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("login")
        stringAdapter.toJson(writer, value.login)
        writer.name("birthday")
        stringAdapter.toJson(writer, value.birthday)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("real_name")
        stringAdapter.toJson(writer, value.realName)
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("sex")
        stringAdapter.toJson(writer, value.sex)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("is_verified")
        booleanAdapter.toJson(writer, value.isVerified)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("country_id")
        stringAdapter.toJson(writer, value.countryId)
        writer.name("region_id")
        stringAdapter.toJson(writer, value.regionId)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 48 is exactly the label's length.
        return buildString(48) { append("GeneratedJsonAdapter(UserProfileSessionResponse)") }
    }
}
