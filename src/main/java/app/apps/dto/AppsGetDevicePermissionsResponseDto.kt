/*
 * Wraps a device permissions response: privacy policy and terms strings, a list of permission
 * names and a list of connect-permission objects, each optional. It supports value equality,
 * printing and Parcel transfer. writeToParcel and createFromParcel both handle the fields in this
 * order: permissions, connect permissions, privacy policy, terms. That order differs from the
 * constructor's, so the creator passes its arguments by name.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.apps.dto.AppsConnectPermissionsDto

class AppsGetDevicePermissionsResponseDto(
    @SerializedName("privacy_policy")
    val privacyPolicy: String? = null,

    @SerializedName("terms")
    val terms: String? = null,

    @SerializedName("permissions")
    val permissions: List<String>? = null,

    @SerializedName("vk_connect_permissions")
    val vkConnectPermissions: List<AppsConnectPermissionsDto>? = null
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsGetDevicePermissionsResponseDto) return false

        // Compares all four fields; the order of the checks does not change the result.
        if (permissions != other.permissions) return false
        if (vkConnectPermissions != other.vkConnectPermissions) return false
        if (privacyPolicy != other.privacyPolicy) return false
        if (terms != other.terms) return false

        return true
    }

    override fun hashCode(): Int {
        // permissions is nullable, and Kotlin's hashCode on a nullable receiver gives 0 for null,
        // matching the ?: 0 used for the other fields.
        var result = permissions.hashCode()
        result = 31 * result + (vkConnectPermissions?.hashCode() ?: 0)
        result = 31 * result + (privacyPolicy?.hashCode() ?: 0)
        result = 31 * result + (terms?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppsGetDevicePermissionsResponseDto(" +
                "permissions=$permissions, " +
                "vkConnectPermissions=$vkConnectPermissions, " +
                "privacyPolicy=$privacyPolicy, " +
                "terms=$terms" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeStringList handles null itself by writing a length of -1, which
        // createStringArrayList turns back into null, so this list needs no separate presence
        // flag.
        out.writeStringList(permissions)
        // presence flag, then size and elements
        if (vkConnectPermissions == null) {
            out.writeInt(0)
        } else {
            // Example: a two-entry list is written as 1, 2, then two parcelables, while a null
            // list is written as a single 0.
            out.writeInt(1)
            out.writeInt(vkConnectPermissions.size)
            for (permission in vkConnectPermissions) {
                out.writeParcelable(permission, flags)
            }
        }
        out.writeString(privacyPolicy)
        out.writeString(terms)
    }

    companion object CREATOR : Parcelable.Creator<AppsGetDevicePermissionsResponseDto> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AppsGetDevicePermissionsResponseDto {
            // Read first because permissions was the first value written.
            val permissions = parcel.createStringArrayList()
            // A flag of 0 means the list was null and no size follows; any other value means a
            // size and that many parcelables come next.
            val vkConnectPermissions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The nullable element type holds readParcelable's results until the list is cast
                // to its non-null type when the response is built.
                val list = ArrayList<AppsConnectPermissionsDto?>(size)
                for (i in 0 until size) {
                    list.add(
                        parcel.readParcelable<AppsConnectPermissionsDto>(AppsGetDevicePermissionsResponseDto::class.java.classLoader)
                    )
                }
                list
            }
            val privacyPolicy = parcel.readString()
            val terms = parcel.readString()
            return AppsGetDevicePermissionsResponseDto(
                privacyPolicy = privacyPolicy,
                terms = terms,
                permissions = permissions,
                vkConnectPermissions = vkConnectPermissions as List<AppsConnectPermissionsDto>?
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AppsGetDevicePermissionsResponseDto>(size)
    }
}
