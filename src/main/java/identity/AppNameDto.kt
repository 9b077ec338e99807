package identity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A name with the id of its kind, as the API sends a label (e.g. an email's); the id may be missing. */
data class AppNameDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val title: String = "",
) : Parcelable {

    override fun describeContents(): Int = 0

    /** The id with a 0/1 presence flag, then the title. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<AppNameDto> {
        override fun createFromParcel(source: Parcel): AppNameDto =
            AppNameDto(if (source.readInt() == 0) null else source.readInt(), source.readString().orEmpty())

        override fun newArray(size: Int): Array<AppNameDto?> = arrayOfNulls(size)
    }
}
