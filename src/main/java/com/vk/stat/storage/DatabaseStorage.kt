/*
 * Keeps analytics events in SQLite until they are sent. saveEvent and saveEventWithScope insert
 * rows, readEvents returns at most one batch per platform in id order, and removeEvents or
 * removeAll drop rows once the caller is done with them. getTableName names the four event tables,
 * and createTables, which onCreate runs, builds them. The scopes table keeps only the latest scope
 * per persistence flag, platform and user. Upgrades and clear both go through the same
 * DatabaseStorageCallback.
 */
package com.vk.stat.storage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.vk.dto.common.id.UserId
import com.vk.stat.strategy.ObsoleteEventsStrategy
import com.vk.stat.utils.AppRight
import com.vk.stat.utils.EventData
import com.vk.stat.utils.EventScope

/**
 * The local event queue: one table per (toSend, persistent) pair, read in batches of [BATCH] rows
 * per platform, plus the saved scopes.
 */
class DatabaseStorage(
    context: Context,
    private val obsoleteEventsStrategyProvider: () -> ObsoleteEventsStrategy
) : SQLiteOpenHelper(context, "vk_stat.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) = createTables(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = DatabaseStorageCallback(this).invoke(db)

    fun saveEvent(table: String, eventData: EventData, userId: UserId) {
        writableDatabase.insert(table, null, ContentValues().apply {
            put("platform", eventData.platform.name)
            put("user_id", userId.value)
            put("data", eventData.data)
        })
    }

    fun saveEventWithScope(productEvents: Boolean, persistent: Boolean, eventData: EventData, scope: EventScope, userId: UserId) {
        // productEvents fills the toSend slot of getTableName, so it picks the "_now" suffix,
        // while persistent picks the prefix.
        saveEvent(getTableName(productEvents, persistent), eventData, userId)
        saveScope(scope, persistent, eventData.platform, userId)
    }

    fun saveScope(scope: EventScope, persistent: Boolean, platform: AppRight, userId: UserId) {
        // REPLACE on the (persistent, platform, user_id) key keeps one scope row per triple, so
        // saving again overwrites the older scope.
        writableDatabase.insertWithOnConflict("scopes", null, ContentValues().apply {
            put("persistent", if (persistent) 1 else 0)
            put("platform", platform.name)
            put("user_id", userId.value)
            put("data", Gson().toJson(scope))
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun readEvents(table: String, platform: AppRight): EventBatch {
        val ids = ArrayList<Int>()
        val events = LinkedHashMap<UserId, MutableList<String>>()
        // Asks for BATCH + 1 rows ordered by id; the extra row is never read and only shows
        // whether more wait. With 150 matching rows, 101 come back, 100 are taken and more is
        // true.
        readableDatabase.query(table, arrayOf("id", "user_id", "data"), "platform = ?", arrayOf(platform.name),
            null, null, "id", (BATCH + 1).toString()).use {
            while (it.moveToNext() && ids.size < BATCH) {
                ids.add(it.getInt(0))
                events.getOrPut(UserId(it.getLong(1))) { ArrayList() }.add(it.getString(2))
            }
            // The ids read go in the sizes slot, and the list of rows to drop stays empty.
            return EventBatch(emptyList(), ids, events, it.count > BATCH)
        }
    }

    fun removeEvents(table: String, ids: List<Int>) {
        // Deletes in chunks of BATCH so that no statement binds more than 100 placeholders; 250
        // ids give deletes of 100, 100 and 50.
        ids.chunked(BATCH).forEach { chunk ->
            writableDatabase.delete(table, "id IN (${chunk.joinToString(",") { "?" }})", chunk.map { it.toString() }.toTypedArray())
        }
    }

    fun removeAll(table: String) {
        writableDatabase.delete(table, null, null)
    }

    fun clear() {
        DatabaseStorageCallback(this).invoke(writableDatabase)
    }

    companion object {
        private const val BATCH = 100

        /**
         * Example: toSend true and persistent false give "benchmark_events_now".
         */
        fun getTableName(toSend: Boolean, persistent: Boolean): String =
            (if (persistent) "product_events" else "benchmark_events") + (if (toSend) "_now" else "")

        fun createTables(db: SQLiteDatabase) {
            // IF NOT EXISTS lets this run on a database that already has the tables.
            for (toSend in listOf(false, true)) for (persistent in listOf(false, true)) {
                db.execSQL("CREATE TABLE IF NOT EXISTS ${getTableName(toSend, persistent)} (id INTEGER PRIMARY KEY AUTOINCREMENT, platform TEXT NOT NULL, user_id INTEGER NOT NULL, data TEXT NOT NULL)")
            }
            db.execSQL("CREATE TABLE IF NOT EXISTS scopes (persistent INTEGER NOT NULL, platform TEXT NOT NULL, user_id INTEGER NOT NULL, data TEXT NOT NULL, PRIMARY KEY (persistent, platform, user_id))")
        }
    }
}
