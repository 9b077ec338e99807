/*
 * Holds two optional boolean flags read by Gson from the annotated JSON keys and parcels them
 * between Android components. Each flag is written as a 0/1 presence marker followed, when
 * present, by 0/1 for the value, so null, false and true stay distinct after a round trip.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public class GroupsLoginConfirmationStatusDto(
  @SerializedName("can_change")
  private val canChange: Boolean?,
  @SerializedName("is_enabled")
  private val isEnabled: Boolean?,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GroupsLoginConfirmationStatusDto) return false
    if (canChange != other.canChange) return false
    if (isEnabled != other.isEnabled) return false
    return true
  }

  public override fun hashCode(): Int {
    // Both fields null gives 0; canChange false and isEnabled null gives 31*1237 = 38347.
    var result = canChange?.hashCode() ?: 0
    result = 31 * result + (isEnabled?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "GroupsLoginConfirmationStatusDto(" +
      "canChange=$canChange, isEnabled=$isEnabled)"

  public override fun writeToParcel(out: Parcel, flags: Int) {
    // null writes only 0, false writes 1 then 0, and true writes 1 then 1.
    if (canChange == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (canChange) 1 else 0)
    }
    if (isEnabled == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (isEnabled) 1 else 0)
    }
  }

  /**
   * Gives Gson a no-argument constructor, so fields absent from the JSON stay null.
   */
  public constructor() : this(
    null,
    null
  )

  public companion object {
    @JvmField
    public final val CREATOR: Parcelable.Creator<GroupsLoginConfirmationStatusDto> = object :
        Parcelable.Creator<GroupsLoginConfirmationStatusDto> {
      public override fun createFromParcel(parcel: Parcel): GroupsLoginConfirmationStatusDto =
          GroupsLoginConfirmationStatusDto(
        if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readInt() != 0
        },
        if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readInt() != 0
        },
      )

      public override fun newArray(size: Int): Array<GroupsLoginConfirmationStatusDto?> =
          arrayOfNulls(size)
    }
  }
}
