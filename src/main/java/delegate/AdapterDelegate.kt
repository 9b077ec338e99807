package delegate

/** The view-binding delegate's holder under the name its init blocks take it by. */
typealias AdapterDelegate<T, VB> = binding.AdapterItem<T, VB>
