package app.sqlite

import java.io.Closeable

/**
 * This class describes an SQL program whose arguments are bound by index.
 */
interface SqlProgram : Closeable {

    /**
     * Indices are 1-based, as SimpleSqlQuery.bind passes them.
     */
    fun bindNull(index: Int)

    fun bindLong(index: Int, value: Long)

    fun bindDouble(index: Int, value: Double)

    fun bindString(index: Int, value: String?)

    fun bindBlob(index: Int, value: ByteArray?)
}
