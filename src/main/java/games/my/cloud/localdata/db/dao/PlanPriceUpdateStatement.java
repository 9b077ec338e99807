/*
 * Room shared statement that sets price on the plans row matching an id; index 1 takes the new
 * price and index 2 the id.
 */
package games.my.cloud.localdata.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PlanPriceUpdateStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE plans SET price=? where id=?";
    }

    public PlanPriceUpdateStatement(RoomDatabase database) {
        super(database);
    }
}
