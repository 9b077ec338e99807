/*
 * Lets the device lock mode travel through a Parcel by writing the constant's name. The creator
 * restores it with valueOf, so renaming a constant breaks parcels written before the rename.
 */
package ru.evlatix.services.published.environment.info.dtos.enums

import android.os.Parcel
import android.os.Parcelable

/** Режим блокировки устройства */
enum class DeviceLockMode : Parcelable {
    /** Нет блокировки */
    NO_LOCK,

    /** Разблокировка через pin code */
    PIN_CODE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceLockMode> = DeviceLockModeCreator()
    }

    class DeviceLockModeCreator : Parcelable.Creator<DeviceLockMode> {
        /**
         * A name that no constant has makes valueOf throw IllegalArgumentException. A null string
         * fails the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<DeviceLockMode>(size)
    }
}
