/*
 * Holds one required flag, one optional flag and an optional list of story id strings read by Gson
 * from the annotated JSON keys, and parcels them for passing between Android components. isEnabled
 * is written as a plain 0 or 1, isScalable gets a presence flag before its value, and the list
 * relies on Parcel's own null handling. createFromParcel reads the values back in the same order.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

public class GroupsLiveCoversDto(
  @SerializedName("is_enabled")
  private val isEnabled: Boolean,
  @SerializedName("is_scalable")
  private val isScalable: Boolean?,
  @SerializedName("story_ids")
  private val storyIds: ArrayList<String>?,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GroupsLiveCoversDto) return false
    if (isEnabled != other.isEnabled) return false
    if (isScalable != other.isScalable) return false
    if (storyIds != other.storyIds) return false
    return true
  }

  public override fun hashCode(): Int {
    // Boolean hashes are 1231 for true and 1237 for false, so isEnabled true with the other two
    // fields null gives 1231*31*31 = 1182991.
    var result = isEnabled.hashCode()
    result = 31 * result + (isScalable?.hashCode() ?: 0)
    result = 31 * result + (storyIds?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "GroupsLiveCoversDto(isEnabled=$isEnabled, " +
      "isScalable=$isScalable, storyIds=$storyIds)"

  public override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(if (isEnabled) 1 else 0)
    if (isScalable == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (isScalable) 1 else 0)
    }
    // A null list is written as length -1, which createStringArrayList turns back into null.
    out.writeStringList(storyIds)
  }

  public companion object {
    @JvmField
    public final val CREATOR: Parcelable.Creator<GroupsLiveCoversDto> = object : Parcelable.Creator<GroupsLiveCoversDto> {
      public override fun createFromParcel(parcel: Parcel): GroupsLiveCoversDto =
          GroupsLiveCoversDto(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readInt() != 0
        },
        parcel.createStringArrayList(),
      )

      public override fun newArray(size: Int): Array<GroupsLiveCoversDto?> = arrayOfNulls(size)
    }
  }
}
