/*
 * Room shared statement that deletes every row of the plans table, compiled once and reused across
 * executions.
 */
package games.my.cloud.localdata.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PlanDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM plans";
    }

    public PlanDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
