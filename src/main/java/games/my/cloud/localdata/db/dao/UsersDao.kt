/*
 * Room DAO for the users table: setUser replaces the contents with one user or none, and
 * observeUser streams the row as a Flow.
 */
package games.my.cloud.localdata.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import entities.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UsersDao {

    /**
     * Room emits again every time the users table changes, null while the table is empty.
     */
    @Query("SELECT * FROM users")
    fun observeUser(): Flow<UserEntity?>

    @Query("DELETE FROM users")
    suspend fun clearUsers()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserEntity)

    /**
     * Room removes the row whose primary key matches the given entity.
     */
    @Delete
    suspend fun deleteUser(user: UserEntity)

    @Transaction
    suspend fun setUser(user: UserEntity?) {
        // Clear and insert share one transaction, so a failed insert rolls the clear back; a null
        // user leaves the table empty.
        clearUsers()
        user?.also {
            insertUser(it)
        }
    }
}
