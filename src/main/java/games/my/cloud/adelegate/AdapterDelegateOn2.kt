package games.my.cloud.adelegate

/**
 * Used as a delegate's on predicate, every isForViewType call throws.
 */
class AdapterDelegateOn2(): (ADItem) -> Boolean {

  // Stands in for a reified type check that only works when inlined.
  override fun invoke(item: ADItem): Boolean {
    throw UnsupportedOperationException()
  }
}
