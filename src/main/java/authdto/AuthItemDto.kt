package authdto

import com.google.gson.annotations.SerializedName

/** An app auth.getJalsaVelProviders lists as trusted to hand out silent tokens (TrustedProvidersSource reads the same fields). */
class AuthItemDto(
    @SerializedName("app_package")
    val appPackage: String,
    @SerializedName("app_sha")
    val appSha: String?,
    @SerializedName("weight")
    val weight: Int,
)
