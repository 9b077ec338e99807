package support

/**
 * The kit's own payment transactions helper; [kind] is its kind in the kit's factory.
 */
class ApiMapper(val kind: Int)
