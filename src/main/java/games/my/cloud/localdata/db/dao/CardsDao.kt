/*
 * Room DAO over the cards table whose two @Transaction methods combine single-statement queries,
 * so that switching the active card or replacing the whole card list happens atomically.
 */
package games.my.cloud.localdata.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import entities.CardRecord

@Dao
interface CardsDao {
    @Query(value = "SELECT * FROM cards")
    suspend fun getAllCards(): List<CardRecord>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceCards(cards: List<CardRecord>)

    @Query(value = "UPDATE cards SET is_active = 0")
    suspend fun clearActiveCard()

    @Query(value = "DELETE FROM cards WHERE 1 = 1")
    suspend fun deleteAllCards()

    @Query(value = "UPDATE cards SET is_active = 1 WHERE id = :cardId")
    suspend fun setActiveCard(cardId: String)

    @Query(value = "DELETE FROM cards WHERE id = :cardId")
    suspend fun removeCard(cardId: String)

    @Transaction
    suspend fun replaceActiveCardTo(cardId: String) {
        clearActiveCard()
        setActiveCard(cardId)
    }

    @Transaction
    suspend fun updateCards(cards: List<CardRecord>) {
        // Deleting first makes the table hold exactly the given list; an empty list empties it.
        deleteAllCards()
        replaceCards(cards)
    }
}
