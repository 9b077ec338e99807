/*
 * Room shared statement that deletes the single plans row whose id equals the value bound at index
 * 1 before execution.
 */
package games.my.cloud.localdata.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PlanDeleteByIdStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM plans WHERE id=?";
    }

    public PlanDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }
}
