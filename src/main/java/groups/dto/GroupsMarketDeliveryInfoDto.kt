/*
 * Holds a required numeric id and name read by Gson from the annotated JSON keys, and parcels them
 * as an int followed by a string. Neither field is nullable, so no presence flags are written, and
 * equals and hashCode compare the values directly.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public class GroupsMarketDeliveryInfoDto(
  @SerializedName("id")
  private val id: Int,
  @SerializedName("name")
  private val name: String,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GroupsMarketDeliveryInfoDto) return false
    if (id != other.id) return false
    if (name != other.name) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = id.hashCode()
    // For id 5 and name "a" this gives 5*31 + 97 = 252.
    result = 31 * result + name.hashCode()
    return result
  }

  public override fun toString(): String = "GroupsMarketDeliveryInfoDto(id=$id, name=$name)"

  public override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    out.writeString(name)
  }

  public companion object {
    @JvmField
    public final val CREATOR: Parcelable.Creator<GroupsMarketDeliveryInfoDto> = object :
        Parcelable.Creator<GroupsMarketDeliveryInfoDto> {
      public override
          fun createFromParcel(parcel: Parcel): GroupsMarketDeliveryInfoDto = GroupsMarketDeliveryInfoDto(
        parcel.readInt(),
        parcel.readString()!!,
      )

      public override fun newArray(size: Int): Array<GroupsMarketDeliveryInfoDto?> =
          arrayOfNulls(size)
    }
  }
}
