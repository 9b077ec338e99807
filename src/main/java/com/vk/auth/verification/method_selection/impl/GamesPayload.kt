/*
 * Hands out one 256-bit AES key per alias, made on first use and kept Base64-encoded in the
 * encrypted_aliases table; every lookup reads that table again.
 */
package com.vk.auth.verification.method_selection.impl

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Base64
import stat.SessionStatInteractor
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The session store's AES keys by alias, kept in the aliases database (encrypted_aliases).
 */
class GamesPayload(
    private val aliases: SQLiteOpenHelper,
    private val statInteractor: SessionStatInteractor
) {
    /**
     * Both public methods lock this instance, so a lookup and the check-then-insert of
     * createKeyIfAbsent cannot interleave within one object.
     */
    @Synchronized
    fun keyFor(alias: String): SecretKey {
        read(alias)?.let { return it }
        // A missing key is made and stored first, then read back, so the key returned always comes
        // from its stored value.
        createKeyIfAbsent(alias)
        return read(alias)!!
    }

    /** Makes and keeps a key under [alias]; false when one is there already. */
    @Synchronized
    fun createKeyIfAbsent(alias: String): Boolean {
        if (read(alias) != null) return false
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        aliases.writableDatabase.execSQL(
            "INSERT INTO encrypted_aliases(encrypted_alias, encrypted_alias_value) VALUES (?, ?)",
            arrayOf(alias, Base64.encodeToString(key.encoded, Base64.NO_WRAP))
        )
        return true
    }

    /**
     * The first matching row's value is decoded back into an AES key; no row gives null, and use
     * closes the cursor.
     */
    private fun read(alias: String): SecretKey? =
        aliases.readableDatabase.rawQuery(
            "SELECT encrypted_alias_value FROM encrypted_aliases WHERE encrypted_alias = ?", arrayOf(alias)
        ).use { cursor ->
            if (cursor.moveToFirst()) SecretKeySpec(Base64.decode(cursor.getString(0), Base64.NO_WRAP), "AES") else null
        }
}
