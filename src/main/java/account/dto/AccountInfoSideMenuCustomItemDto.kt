/*
 * Describes an optional side-menu entry with an icon, a title and a link action, carried by Gson
 * and Android parcels. Each field uses its own null scheme: icon gets an explicit presence int,
 * title uses Parcel's nullable string, and action goes through writeParcelable, which records the
 * concrete class so that readParcelable can rebuild it.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import app.cover.LinkButtonAction
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.account.dto.AccountInfoSideMenuCustomItemIconDto

data class AccountInfoSideMenuCustomItemDto(
    @SerializedName("icon")
    private val icon: AccountInfoSideMenuCustomItemIconDto? = null,
    @SerializedName("title")
    private val title: String? = null,
    @SerializedName("action")
    private val action: LinkButtonAction? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        icon = if (parcel.readInt() == 0) null else AccountInfoSideMenuCustomItemIconDto.CREATOR.createFromParcel(
            parcel
        ),
        title = parcel.readString(),
        action = parcel.readParcelable(AccountInfoSideMenuCustomItemDto::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountInfoSideMenuCustomItemDto?> {
        override fun createFromParcel(parcel: Parcel): AccountInfoSideMenuCustomItemDto {
            return AccountInfoSideMenuCustomItemDto(parcel)
        }

        override fun newArray(size: Int): Array<AccountInfoSideMenuCustomItemDto?> {
            return arrayOfNulls(size)
        }
    }
}
