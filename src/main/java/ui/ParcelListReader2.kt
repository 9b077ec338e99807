package ui

/**
 * The kit's own internal UI bridge; [kind] is its kind in the kit's factory.
 */
class ParcelListReader2(val kind: Int)
