/*
 * Holds a reusable compiled statement that removes all launcher rows of one game from
 * game_launchers, with the game id bound as its single argument.
 */
package games.my.cloud.localdata.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteLaunchersStatement extends SharedSQLiteStatement {
  public DeleteLaunchersStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM game_launchers where game_id=?";
    return _query;
  }
}
