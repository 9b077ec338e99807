package restore

import com.google.gson.annotations.SerializedName

/**
 * The reply about an instant sign-in from another device that waits for this user's answer,
 * with the fields RestoreInstantAuthMapper reads.
 */
data class RestoreInstantAuthDto(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("ttl")
    val ttl: Int? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("sid")
    val sid: String? = null,
    @SerializedName("can_restore")
    val canRestore: Boolean? = null,
    @SerializedName("restore_reason")
    val restoreReason: String? = null,
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("os")
    val os: String? = null,
    @SerializedName("browser")
    val browser: String? = null,
    @SerializedName("date")
    val date: Int? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("masked_phone")
    val maskedPhone: String? = null
)
