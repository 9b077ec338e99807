package web.group

import android.os.Parcel
import android.os.Parcelable
import com.vk.superapp.api.dto.app.WebImage
import parcelutil.JsonResultFactory

data class WebGroupShortInfo(
    val info: WebGroupInfo,
    val screenName: String,
    val isClosed: Int,
    val type: String,
    val isMember: Int,
    val description: String,
    val membersCount: Int,
    val photo: WebImage
) : Parcelable
{
    /** The group's name and id (the info's timestamp holds the id). */
    val group: WebGroupInfo get() = info

    /** How the group is open: 0 open, 1 closed, 2 private (the is_closed value). */
    val accessType: Int get() = isClosed

    override fun describeContents(): Int {
        return 0
    }

    // Every write here is matched by a read at the same position in WebGroupShortInfoCreator. info
    // and photo are nested parcelables.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(info, flags)
        parcel.writeString(screenName)
        parcel.writeInt(isClosed)
        parcel.writeString(type)
        parcel.writeInt(isMember)
        parcel.writeString(description)
        parcel.writeInt(membersCount)
        parcel.writeParcelable(photo, flags)
    }

    companion object {
        @JvmField
        val CREATOR = WebGroupShortInfoCreator()
    }
}

class WebGroupShortInfoCreator : Parcelable.Creator<WebGroupShortInfo> {
    override fun createFromParcel(parcel: Parcel): WebGroupShortInfo {
        // info and photo were written with writeParcelable, so they are read back through
        // JsonResultFactory with their class.
        val info = JsonResultFactory.readFromParcel(WebGroupInfo::class.java, parcel)
        // The second value written is screenName.
        val shortName = parcel.readString()!!
        val isClosed = parcel.readInt()
        val type = parcel.readString()!!
        val isMember = parcel.readInt()
        val description = parcel.readString()!!
        val membersCount = parcel.readInt()
        val photo = JsonResultFactory.readFromParcel(WebImage::class.java, parcel)
        return WebGroupShortInfo(info, shortName, isClosed, type, isMember, description, membersCount, photo)
    }

    override fun newArray(size: Int): Array<WebGroupShortInfo?> {
        return arrayOfNulls(size)
    }
}
