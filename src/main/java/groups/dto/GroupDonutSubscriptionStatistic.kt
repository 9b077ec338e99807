/*
 * Holds one donut statistic entry (a description with an optional action, icon and avatar images)
 * that is read from JSON by Gson field names and passed as a Parcelable. Writing and reading
 * follow one shared field order: the description string, then action, icon and avatars, each
 * behind a 0/1 presence int, with the avatars also writing their count. The nested types serialize
 * themselves through their own writeToParcel and CREATOR.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import app.cover.LinkButtonAction
import com.vk.api.generated.base.dto.BaseImageDto
import com.vk.api.generated.groups.dto.GroupsGroupDonutStatisticIconDto
import com.google.gson.annotations.SerializedName

data class GroupDonutSubscriptionStatistic(@SerializedName("description")

val description: String, @SerializedName("action")

val action: LinkButtonAction?, @SerializedName("icon")

val icon: GroupsGroupDonutStatisticIconDto?, @SerializedName("avatars")

val avatars: List<BaseImageDto>?) :Parcelable {
  override fun describeContents(): Int = 0

  override fun toString(): String =
      "GroupsGroupDonutSubscriptionsStatisticDto(description=$description, action=$action, icon=$icon, avatars=$avatars)"

  /**
   * The order here is description, action, icon, then avatars, and the private constructor must
   * mirror it; adding a field means adding it at the same position in both places.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(description)
    if (action == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      action.writeToParcel(out, flags)
    }
    if (icon == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      icon.writeToParcel(out, flags)
    }
    if (avatars == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // For three avatars this writes 1, 3, and then three image records; null writes only 0, and
      // an empty list writes 1, 0.
      out.writeInt(avatars.size)
      for (item in avatars) {
        item.writeToParcel(out, flags)
      }
    }
  }

  /**
   * The !! on description throws if the parcel holds a null there, since the field is non-null.
   */
  private constructor(parcel: Parcel) : this(parcel.readString()!!,
      parcel.run {
      	if (readInt() == 0) {
      		null
      	} else {
      		LinkButtonAction.CREATOR.createFromParcel(this)
      	}
      },
      parcel.run {
      	// The icon flag is read only after the action block has fully consumed its bytes, so a
      	// mismatch in action's format would shift this read.
      	if (readInt() == 0) {
      		null
      	} else {
      		GroupsGroupDonutStatisticIconDto.CREATOR.createFromParcel(this)
      	}
      },
      parcel.run {
      	if (readInt() == 0) {
      		null
      	} else {
      		val size = readInt()
      		// The list is presized and filled with exactly size images, read one after another.
      		ArrayList<BaseImageDto>(size).also { list ->
      			repeat(size) {
      				list += BaseImageDto.CREATOR.createFromParcel(this)
      			}
      		}
      	}
      })

  class GroupDonutSubscriptionStatisticCreator : Parcelable.Creator<GroupDonutSubscriptionStatistic> {
    override fun createFromParcel(parcel: Parcel): GroupDonutSubscriptionStatistic = GroupDonutSubscriptionStatistic(parcel)

    override fun newArray(size: Int): Array<GroupDonutSubscriptionStatistic?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GroupDonutSubscriptionStatistic> = GroupDonutSubscriptionStatisticCreator()
  }
}
