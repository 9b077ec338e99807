package parcellists

import android.os.Parcel

/**
 * Writes a list's header into a parcel and hands back its elements for the caller to write: a
 * list that is always there gets its size alone, a list that may be missing 1 (present) and then
 * its size, the form a reader that checks a presence flag first expects.
 */
object ParcelListWriter {

    fun writeSizeAndIterate(dest: Parcel, list: List<*>): Iterator<*> {
        dest.writeInt(list.size)
        return list.iterator()
    }

    fun write(dest: Parcel, list: List<*>): Iterator<*> {
        dest.writeInt(1)
        return writeSizeAndIterate(dest, list)
    }
}
