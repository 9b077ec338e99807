/*
 * Converts the user profile reply between JSON and UserProfileResponse using Moshi's streaming
 * reader and writer. The constructor resolves one delegate adapter per value type from the given
 * Moshi instance, and fromJson and toJson route every field through those shared delegates. The
 * options table fixes the key order that the numbered branches in fromJson depend on, and toJson
 * writes the same keys in the same order. Unknown keys never reach the result, so a read followed
 * by a write drops them.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileResponse>() {
    /**
     * Index order here is the contract with fromJson's branches, because selectName returns a
     * key's position. For example, "ping" is 13, so inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "username", "email", "minutes_balance", "minutes_played", "name", "session", "plan", "next_plan", "subscribed_till", "is_subscription_prolongs", "is_subscription_active", "lost_frames", "ping", "is_terms_outdated", "partners_codes", "user_plan_id")
    /**
     * One String delegate serves every text field, and the trailing name only labels the lookup,
     * which is why it mentions just the first field.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")
    /**
     * javaObjectType asks for the boxed java.lang.Long rather than the primitive long. The
     * primitive's built-in adapter would reject a JSON null, while the boxed one yields null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "minutesBalance")
    private val sessionResponseAdapter: JsonAdapter<UserProfileSessionResponse?> = moshi.adapter(UserProfileSessionResponse::class.java, emptySet(), "session")
    /**
     * Both plan and next_plan share this delegate, so they always decode with the same rules.
     */
    private val planResponseAdapter: JsonAdapter<UserProfilePlanResponse?> = moshi.adapter(UserProfilePlanResponse::class.java, emptySet(), "plan")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSubscriptionProlongs")
    /**
     * Built from a parameterized List<String> type so that the delegate reads each array element
     * as a string.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "partnersCodes")

    override fun fromJson(reader: JsonReader): UserProfileResponse {
        var error: String? = null
        var username: String? = null
        var email: String? = null
        var minutesBalance: Long? = null
        var minutesPlayed: Long? = null
        var name: String? = null
        var session: UserProfileSessionResponse? = null
        var plan: UserProfilePlanResponse? = null
        var nextPlan: UserProfilePlanResponse? = null
        var subscribedTill: String? = null
        var isSubscriptionProlongs: Boolean? = null
        var isSubscriptionActive: Boolean? = null
        var lostFrames: String? = null
        var ping: String? = null
        var isTermsOutdated: Boolean? = null
        var partnersCodes: List<String>? = null
        var userPlanId: String? = null
        
        // beginObject fails when the top-level value is not a JSON object, before any field is
        // touched.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key returns -1. Skipping both its name and its whole value,
                    // nested or not, keeps the reader aligned on the next key, so
                    // {"extra":{"a":1}} is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that appears twice just overwrites the earlier value with the later one.
                0 -> error = stringAdapter.fromJson(reader)
                1 -> username = stringAdapter.fromJson(reader)
                2 -> email = stringAdapter.fromJson(reader)
                3 -> minutesBalance = longAdapter.fromJson(reader)
                4 -> minutesPlayed = longAdapter.fromJson(reader)
                5 -> name = stringAdapter.fromJson(reader)
                6 -> session = sessionResponseAdapter.fromJson(reader)
                7 -> plan = planResponseAdapter.fromJson(reader)
                8 -> nextPlan = planResponseAdapter.fromJson(reader)
                9 -> subscribedTill = stringAdapter.fromJson(reader)
                10 -> isSubscriptionProlongs = booleanAdapter.fromJson(reader)
                11 -> isSubscriptionActive = booleanAdapter.fromJson(reader)
                12 -> lostFrames = stringAdapter.fromJson(reader)
                13 -> ping = stringAdapter.fromJson(reader)
                14 -> isTermsOutdated = booleanAdapter.fromJson(reader)
                15 -> partnersCodes = stringListAdapter.fromJson(reader)
                16 -> userPlanId = stringAdapter.fromJson(reader)
            }
        }
        // Any key absent from the input leaves its local at null, which the all-nullable
        // constructor accepts without checks.
        reader.endObject()
        return UserProfileResponse(
            error, username, email, minutesBalance, minutesPlayed, name, session, plan, 
            nextPlan, subscribedTill, isSubscriptionProlongs, isSubscriptionActive, 
            lostFrames, ping, isTermsOutdated, partnersCodes, userPlanId
        )
    }

    /**
     * Keys are written in a fixed order whatever the input order was. With serializeNulls off on
     * the writer, Moshi drops any name whose value is null.
     */
    override fun toJson(writer: JsonWriter, value: UserProfileResponse?) {
        // A null root is refused rather than written as null, so callers who need that must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("minutes_balance")
        longAdapter.toJson(writer, value.minutesBalance)
        writer.name("minutes_played")
        longAdapter.toJson(writer, value.minutesPlayed)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("session")
        sessionResponseAdapter.toJson(writer, value.session)
        writer.name("plan")
        planResponseAdapter.toJson(writer, value.plan)
        writer.name("next_plan")
        planResponseAdapter.toJson(writer, value.nextPlan)
        writer.name("subscribed_till")
        stringAdapter.toJson(writer, value.subscribedTill)
        writer.name("is_subscription_prolongs")
        booleanAdapter.toJson(writer, value.isSubscriptionProlongs)
        writer.name("is_subscription_active")
        booleanAdapter.toJson(writer, value.isSubscriptionActive)
        writer.name("lost_frames")
        stringAdapter.toJson(writer, value.lostFrames)
        writer.name("ping")
        stringAdapter.toJson(writer, value.ping)
        writer.name("is_terms_outdated")
        booleanAdapter.toJson(writer, value.isTermsOutdated)
        writer.name("partners_codes")
        stringListAdapter.toJson(writer, value.partnersCodes)
        writer.name("user_plan_id")
        stringAdapter.toJson(writer, value.userPlanId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 41 is the exact length of the label, so the builder never grows.
        return buildString(41) { append("GeneratedJsonAdapter(UserProfileResponse)") }
    }
}
