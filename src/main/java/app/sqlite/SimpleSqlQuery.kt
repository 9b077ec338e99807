/*
 * Pairs a SQL string with an optional array of positional arguments. It binds those arguments to
 * any SqlProgram by mapping each Kotlin value to one of the program's bind methods.
 */
package app.sqlite

class SimpleSqlQuery(override val query: String, private val bindArgs: Array<Any?>?) :
    SqlQuery {

    /**
     * With no argument array, bind does nothing.
     */
    constructor(query: String) : this(query, null)

    override fun bind(program: SqlProgram) = bind(program, bindArgs)

    companion object {
        /**
         * Binds [args] to [program] in order; SQL argument indices start at 1.
         */
        @JvmStatic
        fun bind(program: SqlProgram, args: Array<Any?>?) {
            // A null array binds nothing; the element at array index 0 is bound at SQL index 1.
            args?.forEachIndexed { index, arg -> program.bindArg(index, arg) }
        }

        private fun SqlProgram.bindArg(index: Int, arg: Any?) {
            val bindIndex = index + 1
            when {
                arg === null -> bindNull(bindIndex)
                arg is ByteArray -> bindBlob(bindIndex, arg)
                // Float is widened to Double, and Byte, Int and Short are widened to Long, so each
                // value maps onto the program's four typed bind methods.
                arg is Float -> bindDouble(bindIndex, arg.toDouble())
                arg is Double -> bindDouble(bindIndex, arg)
                arg is Long -> bindLong(bindIndex, arg)
                arg is Byte -> bindLong(bindIndex, arg.toLong())
                arg is Int -> bindLong(bindIndex, arg.toLong())
                arg is Short -> bindLong(bindIndex, arg.toLong())
                arg is String -> bindString(bindIndex, arg)
                // A Boolean is stored as a long, for example true binds 1. Any other type, such as
                // Char, throws IllegalArgumentException.
                arg is Boolean -> bindLong(bindIndex, if (arg) 1 else 0)
                else -> throw IllegalArgumentException(
                    "Cannot bind $arg at index $bindIndex " +
                            "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                )
            }
        }
    }
}
