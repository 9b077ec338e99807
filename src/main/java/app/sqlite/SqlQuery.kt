package app.sqlite

/**
 * An SQL query with the arguments it binds to a [SqlProgram].
 */
interface SqlQuery {
    val query: String

    fun bind(program: SqlProgram)
}
