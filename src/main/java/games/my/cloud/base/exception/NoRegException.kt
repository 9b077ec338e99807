package games.my.cloud.base.exception

/**
 * Exception for no reg situation
 */
class NoRegException : RuntimeException() {
    companion object {
        /**
         * A compile-time constant, so it is inlined wherever it is used. Callers must be
         * recompiled to see a change.
         */
        const val NO_REG_VALUE = "no_reg"
    }
}
