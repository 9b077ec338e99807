/*
 * Models a catalog action as a required action type plus optional app launch parameters and an
 * optional url. writeToParcel writes the type through its own writeToParcel, then a 0/1 flag with
 * the launch parameters inline when present, then the url. createFromParcel reads in that order
 * using each nested type's creator, and CatalogPromoBannerButton nests this whole layout inside
 * its own parcel.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.apps.dto.AppsCatalogBaseActionTypeDto

class CatalogBaseAction(
    @SerializedName("type")
    private val type: AppsCatalogBaseActionTypeDto,
    @SerializedName("app_launch_params")
    private val appLaunchParams: CatalogBaseAppLaunchParams? = null,
    @SerializedName("url")
    private val url: String? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        // The flag is needed because the parameters are written inline, without the null marker
        // that writeParcelable would add.
        if (appLaunchParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appLaunchParams.writeToParcel(parcel, flags)
        }
        // url comes last; a null url is stored by writeString and read back as null.
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogBaseAction) return false

        if (type != other.type) return false
        if (appLaunchParams != other.appLaunchParams) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (appLaunchParams?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppsCatalogBaseActionDto(type=$type, appLaunchParams=$appLaunchParams, url=$url)"
    }

    companion object CREATOR : Parcelable.Creator<CatalogBaseAction> {
        override fun createFromParcel(parcel: Parcel): CatalogBaseAction {
            return CatalogBaseAction(
                AppsCatalogBaseActionTypeDto.CREATOR.createFromParcel(parcel),
                parcel.readInt().takeIf { it != 0 }?.let { CatalogBaseAppLaunchParams.createFromParcel(parcel) },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CatalogBaseAction?> {
            return arrayOfNulls(size)
        }
    }
}
