/*
 * Holds the timings, byte count and error details of an app start, and carries them across a
 * Parcel. writeToParcel and Creator.createFromParcel must handle the fields in the same order,
 * because a Parcel is read back by position. Adding, removing or reordering a field in one of them
 * needs the same change in the other, or every later field is read wrongly. A null statusCode
 * travels as -1.
 */
package app.perf

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat

class AppStartInfo : Parcelable {
    @JvmField var cold: Boolean = false
    /**
     * Defaults to the wall-clock milliseconds at construction, so an instance built by
     * createFromParcel holds the current time until the parcelled value overwrites it.
     */
    @JvmField var startTime = Creator.now(CREATOR)
    @JvmField var loadStartTime: Long = 0
    @JvmField var loadEndTime: Long = 0
    @JvmField var renderTime: Long = 0
    @JvmField var networkTime: Long = 0
    @JvmField var source: String? = null
    @JvmField var bytesLoaded: Long = 0
    @JvmField var cpuTime: Long = 0
    @JvmField var idleTime: Long = 0
    @JvmField var parseTime: Long = 0
    @JvmField var drawTime: Long = 0
    @JvmField var layoutTime: Long = 0

    @JvmField var hasError = false
    @JvmField var statusCode: Int? = null
    @JvmField var errorMessage: String? = null

    /**
     * True only when statusCode is exactly 5; a null statusCode gives false.
     */
    val isSpecialStatus: Boolean get() = statusCode == 5

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeByte(if (cold) 1 else 0)
        parcel.writeLong(startTime)
        parcel.writeLong(loadStartTime)
        parcel.writeLong(loadEndTime)
        parcel.writeLong(renderTime)
        parcel.writeLong(networkTime)
        parcel.writeString(source)
        parcel.writeLong(bytesLoaded)
        parcel.writeLong(cpuTime)
        parcel.writeLong(idleTime)
        parcel.writeLong(parseTime)
        parcel.writeLong(drawTime)
        parcel.writeLong(layoutTime)
        parcel.writeByte(if (hasError) 1 else 0)
        // -1 stands for null here, and createFromParcel turns -1 back into null, so a real
        // statusCode of -1 comes back as null.
        parcel.writeInt(statusCode ?: -1)
        parcel.writeString(errorMessage)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()

        /** The time the page's client stamps its steps with ([Creator.now]). */
        @JvmStatic
        fun now(): Long = Creator.now(CREATOR)
    }

    class Creator : android.os.Parcelable.Creator<AppStartInfo> {
        override fun createFromParcel(parcel: Parcel): AppStartInfo {
            return AppStartInfo().apply {
                // Reads the fields in the order writeToParcel wrote them, from cold through
                // errorMessage.
                cold = ParcelCompat.readBoolean(parcel)
                startTime = parcel.readLong()
                loadStartTime = parcel.readLong()
                loadEndTime = parcel.readLong()
                renderTime = parcel.readLong()
                networkTime = parcel.readLong()
                source = parcel.readString()
                bytesLoaded = parcel.readLong()
                cpuTime = parcel.readLong()
                idleTime = parcel.readLong()
                parseTime = parcel.readLong()
                drawTime = parcel.readLong()
                layoutTime = parcel.readLong()
                hasError = ParcelCompat.readBoolean(parcel)
                statusCode = parcel.readInt().takeIf { it != -1 }
                errorMessage = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<AppStartInfo?> {
            return arrayOfNulls(size)
        }

        companion object {
            // Start time given to newly created instances.
            @JvmStatic
            fun now(creator: Creator): Long {
                return System.currentTimeMillis()
            }
        }
    }
}
