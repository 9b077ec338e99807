package app.sqlite

/**
 * A compiled [SqlProgram] that can be executed directly.
 *
 * @see SqlProgram
 */
interface SqlStatement : SqlProgram {

    /**
     * Runs the compiled statement with the arguments bound through SqlProgram.
     */
    fun execute()

    fun executeUpdateDelete(): Int

    fun executeInsert(): Long

    fun simpleQueryForLong(): Long

    fun simpleQueryForString(): String
}
