/*
 * Room shared statement that deletes every row of the users table, compiled once and reused across
 * executions.
 */
package games.my.cloud.localdata.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM users";
    }

    public UserDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
