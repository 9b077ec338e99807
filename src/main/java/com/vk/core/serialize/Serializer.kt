/*
 * Wraps a Parcel in typed write and read calls so StreamParcelable types can store their fields.
 * Reads must mirror the writes in type and order, because the parcel keeps no field names.
 * Nullable values and parcelable lists carry a boolean flag first, so each must be read back with
 * the matching nullable or list reader. StreamParcelableAdapter and Creator route the platform's
 * Parcelable entry points to serializeTo and createFromSerializer.
 */
package com.vk.core.serialize

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Writes and reads values in order, over a [Parcel]. A [StreamParcelable] writes itself in
 * [StreamParcelable.serializeTo]; its [Creator] reads the same fields back in the same order.
 */
class Serializer private constructor(private val parcel: Parcel) {

    interface StreamParcelable : Parcelable {
        fun serializeTo(s: Serializer)
    }

    /**
     * A [StreamParcelable] that is written to a parcel through [serializeTo].
     */
    abstract class StreamParcelableAdapter : StreamParcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Flags are not passed on; each write goes through a new wrapper over dest.
            serializeTo(of(dest))
        }
    }

    interface Creator<T> : Parcelable.Creator<T> {
        fun createFromSerializer(s: Serializer): T

        override fun createFromParcel(source: Parcel): T = createFromSerializer(of(source))

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any>(size) as Array<T?>
    }

    fun writeString(value: String?) = parcel.writeString(value)

    fun readString(): String? = parcel.readString()

    fun writeInt(value: Int) = parcel.writeInt(value)

    fun readInt(): Int = parcel.readInt()

    fun writeLong(value: Long) = parcel.writeLong(value)

    fun readLong(): Long = parcel.readLong()

    fun writeFloat(value: Float) = parcel.writeFloat(value)

    fun readFloat(): Float = parcel.readFloat()

    fun writeDouble(value: Double) = parcel.writeDouble(value)

    fun readDouble(): Double = parcel.readDouble()

    fun writeByte(value: Byte) = parcel.writeByte(value)

    fun readByte(): Byte = parcel.readByte()

    /**
     * Stored as one byte, 1 or 0; readBoolean takes any nonzero byte as true.
     */
    fun writeBoolean(value: Boolean) = parcel.writeByte(if (value) 1 else 0)

    fun readBoolean(): Boolean = parcel.readByte() != 0.toByte()

    fun writeNullableInt(value: Int?) = writeNullable(value) { writeInt(it) }

    fun readNullableInt(): Int? = readNullable { readInt() }

    fun writeNullableLong(value: Long?) = writeNullable(value) { writeLong(it) }

    fun readNullableLong(): Long? = readNullable { readLong() }

    fun writeNullableBoolean(value: Boolean?) = writeNullable(value) { writeBoolean(it) }

    fun readNullableBoolean(): Boolean? = readNullable { readBoolean() }

    fun writeParcelable(value: Parcelable?) = parcel.writeParcelable(value, 0)

    @Suppress("DEPRECATION")
    fun <T : Parcelable> readParcelable(loader: ClassLoader?): T? = parcel.readParcelable(loader)

    fun writeStreamSerializable(value: StreamParcelable?) = writeParcelable(value)

    fun <T : StreamParcelable> readStreamSerializable(loader: ClassLoader?): T? = readParcelable(loader)

    fun writeParcelableList(list: List<Parcelable?>?) = writeNullable(list) { items ->
        writeInt(items.size)
        items.forEach { writeParcelable(it) }
    }

    fun <T : Parcelable> readParcelableList(loader: ClassLoader?): ArrayList<T>? = readNullable {
        val size = readInt()
        // Items that read back as null are skipped, so a written list [a, null, b] comes back as
        // [a, b]; the written size only sets the capacity and the loop count.
        ArrayList<T>(size).apply { repeat(size) { readParcelable<T>(loader)?.let { add(it) } } }
    }

    /**
     * Uses the Parcel's own list format with no extra flag, so it pairs only with readStringList.
     */
    fun writeStringList(list: List<String?>?) = parcel.writeStringList(list)

    fun readStringList(): ArrayList<String>? = parcel.createStringArrayList()

    fun writeBundle(value: Bundle?) = parcel.writeBundle(value)

    fun readBundle(loader: ClassLoader?): Bundle? = parcel.readBundle(loader)

    fun writeSerializable(value: java.io.Serializable?) = parcel.writeSerializable(value)

    fun readSerializable(): java.io.Serializable? = parcel.readSerializable()

    /**
     * For example writeNullableInt(null) writes only the byte 0, while writeNullableInt(5) writes
     * the byte 1 and then the int 5; readNullable reads the flag and calls its reader only when it
     * is set.
     */
    private inline fun <T> writeNullable(value: T?, write: (T) -> Unit) {
        writeBoolean(value != null)
        if (value != null) write(value)
    }

    private inline fun <T> readNullable(read: () -> T): T? = if (readBoolean()) read() else null

    companion object {
        /**
         * Each call makes a new wrapper; all wrappers over one parcel share its read and write
         * position.
         */
        @JvmStatic
        fun of(parcel: Parcel): Serializer = Serializer(parcel)
    }
}
