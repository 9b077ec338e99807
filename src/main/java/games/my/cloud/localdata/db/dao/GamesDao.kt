/*
 * Room DAO for cached games, their launchers and each game's default launcher. Each @Transaction
 * method pairs a delete with an insert, so a refresh commits as one unit, and the Flow queries let
 * callers watch a game or its default launcher as the rows change.
 */
package games.my.cloud.localdata.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import entities.DefaultLauncherEntity
import entities.GameCachedItem
import entities.GameEntity
import entities.CardEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface GamesDao {

    @Query(value = "SELECT * FROM games WHERE id = :id")
    suspend fun getGameById(id: Int): GameCachedItem?

    @Query(value = "SELECT * FROM games WHERE id = :id")
    fun observeGameById(id: Int): Flow<GameCachedItem?>

    @Query(value = "SELECT * FROM game_default_launchers WHERE game_id = :gameId")
    fun observeDefaultLauncher(gameId: Int): Flow<Int?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGames(games: List<GameEntity>)

    @Transaction
    suspend fun cacheGames(games: List<GameCachedItem>) {
        // Only the games in the list are deleted and reinserted; other rows stay, and an empty
        // list changes nothing. Where foreign keys are enforced, deleting a game also cascades to
        // its game_default_launchers row.
        val entities = games.map(GameCachedItem::game)
        deleteGames(entities)
        insertGames(entities)
    }

    @Delete(entity = GameEntity::class)
    suspend fun deleteGames(games: List<GameEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLaunchers(launchers: List<CardEntity>)

    @Query(value = "DELETE FROM game_launchers WHERE game_id = :gameId")
    suspend fun deleteLaunchers(gameId: Int)

    @Transaction
    suspend fun cacheLaunchers(gameId: Int, launchers: List<CardEntity>) {
        // Removes the game's game_launchers rows before inserting, so the delete and the insert
        // commit together.
        deleteLaunchers(gameId)
        insertLaunchers(launchers)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDefaultLauncher(launcher: DefaultLauncherEntity)

    @Query(value = "DELETE FROM game_default_launchers WHERE game_id = :gameId")
    suspend fun deleteDefaultLauncher(gameId: Int)

    // A null launcher only clears the game's default launcher.
    @Transaction
    suspend fun setDefaultLauncher(gameId: Int, launcherId: Int?) {
        // For example, setDefaultLauncher(7, 3) deletes game 7's row and inserts one built from 7
        // and 3.
        deleteDefaultLauncher(gameId)
        launcherId?.let { DefaultLauncherEntity(gameId, it) }
            ?.let { insertDefaultLauncher(it) }
    }
}
