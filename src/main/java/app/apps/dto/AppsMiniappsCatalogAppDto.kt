/*
 * Describes a catalog mini-app entry deserialized by Gson and flattens it into a Parcel for
 * Android. writeToParcel writes id, webviewUrl, uid, badgeInfo and userStack in that order.
 * CREATOR reads them back in the same order and passes them positionally to the constructor, so
 * reordering the writes, the reads or the constructor parameters would mismatch the fields.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import app.superapp.widget.BadgeInfoDto
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.teltaRex.dto.TeltaRexUserStackDto

data class AppsMiniappsCatalogAppDto(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("webview_url")
    private val webviewUrl: String,
    @SerializedName("uid")
    private val uid: String? = null,
    @SerializedName("badge_info")
    private val badgeInfo: BadgeInfoDto? = null,
    @SerializedName("user_stack")
    private val userStack: TeltaRexUserStackDto? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(webviewUrl)
        parcel.writeString(uid)
        // writeParcelable stores null on its own, so these two optional fields need no presence
        // flag, unlike the inline-written DTOs elsewhere.
        parcel.writeParcelable(badgeInfo, flags)
        parcel.writeParcelable(userStack, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppsMiniappsCatalogAppDto> =
            object : Parcelable.Creator<AppsMiniappsCatalogAppDto> {
                override fun createFromParcel(parcel: Parcel): AppsMiniappsCatalogAppDto {
                    return AppsMiniappsCatalogAppDto(
                        parcel.readInt(),
                        requireNotNull(parcel.readString()),
                        parcel.readString(),
                        parcel.readParcelable(AppsMiniappsCatalogAppDto::class.java.classLoader),
                        parcel.readParcelable(AppsMiniappsCatalogAppDto::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<AppsMiniappsCatalogAppDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
