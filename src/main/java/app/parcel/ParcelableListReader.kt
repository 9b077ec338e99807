package app.parcel

/**
 * An object to lock on; kind tells what it guards.
 */
class ParcelableListReader(val kind: Int)
