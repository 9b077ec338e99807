package sentinel

/** Marks the end of a chain of links, where no element is. */
object Sentinel
