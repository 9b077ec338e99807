/*
 * Holds a reusable compiled statement that removes every default-launcher row for one game; the
 * caller binds the game id to its only placeholder.
 */
package games.my.cloud.localdata.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteDefaultLaunchersStatement extends SharedSQLiteStatement {
  public DeleteDefaultLaunchersStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM game_default_launchers where game_id=?";
    return _query;
  }
}
