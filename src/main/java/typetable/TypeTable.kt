package typetable

/**
 * The table of types; [Entry] is one row of it.
 */
class TypeTable {
    class Entry
}
