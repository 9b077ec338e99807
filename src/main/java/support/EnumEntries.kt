package support

/**
 * Read-only list of the entries of an enum class, in declaration order.
 */
public interface EnumEntries<E : Enum<E>> : List<E>
