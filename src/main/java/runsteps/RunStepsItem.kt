/*
 * Holds a dated record of step and distance counts with optional manual values and an optional
 * list of RunStepsDetail, readable from JSON through Gson field names and sendable through an
 * Android Parcel. equals and hashCode cover every field, details included. writeToParcel and
 * CREATOR must keep one order: date, steps, distance, then each optional value behind a 0/1
 * presence flag, and details as a count followed by each detail's own fields.
 */
package runsteps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RunStepsItem(
    @field:SerializedName("date") val date: String,
    @field:SerializedName("steps") val steps: Int,
    @field:SerializedName("distance") val distance: Int,
    @field:SerializedName("manual_steps") val manualSteps: Int?,
    @field:SerializedName("manual_distance") val manualDistance: Int?,
    details: ArrayList<RunStepsDetail>?
) : Parcelable {

    /**
     * The constructor accepts an ArrayList, but the field keeps it as a read-only List; being
     * private, it reaches callers only through equals, hashCode, toString and the parcel.
     */
    @field:SerializedName("details")
    private val details: List<RunStepsDetail>? = details

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RunStepsItem) return false

        if (date != other.date) return false
        if (steps != other.steps) return false
        if (distance != other.distance) return false
        if (manualSteps != other.manualSteps) return false
        if (manualDistance != other.manualDistance) return false
        // List equality compares the details element by element, so the result depends on
        // RunStepsDetail's own equals.
        if (details != other.details) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + steps
        result = 31 * result + distance
        // A null manual value hashes the same as 0, so null and 0 collide in the hash, while
        // equals still tells them apart.
        result = 31 * result + (manualSteps ?: 0)
        result = 31 * result + (manualDistance ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VkRunStepsListItemDto(date=$date, steps=$steps, distance=$distance, manualSteps=$manualSteps, manualDistance=$manualDistance, details=$details)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
        out.writeInt(steps)
        out.writeInt(distance)
        // For example, manualSteps 120 writes 1 and then 120, while null writes only 0, and the
        // reader then reads no value.
        if (manualSteps == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(manualSteps)
        }
        if (manualDistance == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(manualDistance)
        }
        if (details == null) out.writeInt(0) else {
            out.writeInt(1)
            // The size goes first so the reader can presize and loop. Items carry no class header,
            // so the reader must call RunStepsDetail.CREATOR directly.
            out.writeInt(details.size)
            for (item in details) item.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RunStepsItem> {

        override fun createFromParcel(parcel: Parcel): RunStepsItem {
            // Fields are read in exactly the order writeToParcel wrote them; a null date makes the
            // !! throw.
            return RunStepsItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The count presizes the list; a count of 0 gives an empty list, unlike a 0
                    // presence flag before it, which gives null.
                    val list = ArrayList<RunStepsDetail>(size)
                    repeat(size) { list.add(RunStepsDetail.CREATOR.createFromParcel(parcel)) }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<RunStepsItem?> {
            return arrayOfNulls(size)
        }
    }
}
