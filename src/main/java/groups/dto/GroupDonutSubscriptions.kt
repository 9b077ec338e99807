/*
 * Holds a group's donut subscription summary: a title, an optional description and two optional
 * buttons, plus lists of friends, statistics and levels. It is parsed from JSON by Gson field
 * names and passed as a Parcelable. writeToParcel writes each field in order and delegates to the
 * element types, so statistics and levels nest their own flags and lists inside this parcel. The
 * private constructor reads the same sequence back through each element type's CREATOR.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import app.cover.DonutButton
import com.google.gson.annotations.SerializedName
import users.GroupDonutFriend

data class GroupDonutSubscriptions(@SerializedName("title")

val title: String, @SerializedName("description")

val description: String?, @SerializedName("about_button")

val aboutButton: DonutButton?, @SerializedName("admin_button")

val adminButton: DonutButton?, @SerializedName("friends")

val friends: List<GroupDonutFriend>?, @SerializedName("statistics")

val statistics: List<GroupDonutSubscriptionStatistic>?, @SerializedName("levels")

val levels: List<GroupDonutSubscriptionLevel>?) :Parcelable {
  override fun describeContents(): Int = 0

  override fun toString(): String =
      "GroupsGroupDonutSubscriptionsDto(title=$title, description=$description, aboutButton=$aboutButton, adminButton=$adminButton, friends=$friends, statistics=$statistics, levels=$levels)"

  /**
   * The order is title, description, aboutButton, adminButton, friends, statistics, levels; the
   * constructor below reads these in exactly the same order.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(title)
    out.writeString(description)
    if (aboutButton == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      aboutButton.writeToParcel(out, flags)
    }
    if (adminButton == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      adminButton.writeToParcel(out, flags)
    }
    if (friends == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(friends.size)
      for (item in friends) {
        item.writeToParcel(out, flags)
      }
    }
    if (statistics == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(statistics.size)
      for (item in statistics) {
        item.writeToParcel(out, flags)
      }
    }
    if (levels == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // Each level writes its own nested benefit flag and count inline, so for one level with two
      // benefits the stream holds 1, 1, that level's strings and action, 1, 2, and then both
      // benefits before the next field.
      out.writeInt(levels.size)
      for (item in levels) {
        item.writeToParcel(out, flags)
      }
    }
  }

  /**
   * The !! on title throws on a null string. The two DonutButton reads below are told apart only
   * by their position, so the first is aboutButton and the second is adminButton.
   */
  private constructor(parcel: Parcel) : this(parcel.readString()!!,
      parcel.readString(),
      parcel.run {
      	if (readInt() == 0) {
      		null
      	} else {
      		DonutButton.CREATOR.createFromParcel(this)
      	}
      },
      parcel.run {
      	if (readInt() == 0) {
      		null
      	} else {
      		DonutButton.CREATOR.createFromParcel(this)
      	}
      },
      parcel.run {
      	if (readInt() == 0) {
      		null
      	} else {
      		// Friends are read as a count followed by that many GroupDonutFriend records, matching
      		// the size int written for them.
      		val size = readInt()
      		ArrayList<GroupDonutFriend>(size).also { list ->
      			repeat(size) {
      				list += GroupDonutFriend.CREATOR.createFromParcel(this)
      			}
      		}
      	}
      },
      parcel.run {
      	if (readInt() == 0) {
      		null
      	} else {
      		// Each statistic consumes its full nested record, including its optional avatar list,
      		// before the next one starts.
      		val size = readInt()
      		ArrayList<GroupDonutSubscriptionStatistic>(size).also { list ->
      			repeat(size) {
      				list += GroupDonutSubscriptionStatistic.CREATOR.createFromParcel(this)
      			}
      		}
      	}
      },
      parcel.run {
      	if (readInt() == 0) {
      		null
      	} else {
      		// Levels are read last, which matches their position at the end of writeToParcel.
      		val size = readInt()
      		ArrayList<GroupDonutSubscriptionLevel>(size).also { list ->
      			repeat(size) {
      				list += GroupDonutSubscriptionLevel.CREATOR.createFromParcel(this)
      			}
      		}
      	}
      })

  class GroupDonutSubscriptionsCreator : Parcelable.Creator<GroupDonutSubscriptions> {
    override fun createFromParcel(parcel: Parcel): GroupDonutSubscriptions = GroupDonutSubscriptions(parcel)

    override fun newArray(size: Int): Array<GroupDonutSubscriptions?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * CREATOR is a static field so the Android Parcelable mechanism can find it when unparcelling
     * this type.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GroupDonutSubscriptions> = GroupDonutSubscriptionsCreator()
  }
}
