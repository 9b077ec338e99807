// Stand-in for the `transaction` extension of androidx.sqlite:sqlite-ktx, which no registry here
// serves: runs the block in one transaction, committed only when it returns normally.
package androidx.sqlite.db

inline fun <T> SupportSQLiteDatabase.transaction(body: SupportSQLiteDatabase.() -> T): T {
    beginTransaction()
    try {
        val result = body()
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
