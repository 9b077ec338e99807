package persistent

import sentinel.Sentinel

/** The links of one element of PersistentHashSet: the elements before and after it, or Sentinel. */
class SetNode(val prev: Any? = Sentinel, val next: Any? = Sentinel)
