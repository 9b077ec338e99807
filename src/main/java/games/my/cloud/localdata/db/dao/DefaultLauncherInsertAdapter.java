/*
 * Writes one game-to-default-launcher pairing into game_default_launchers: createQuery supplies
 * the insert SQL and bind fills its two placeholders from an entity, game id first and launcher id
 * second.
 */
package games.my.cloud.localdata.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import entities.DefaultLauncherEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DefaultLauncherInsertAdapter extends EntityInsertionAdapter {
  public DefaultLauncherInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // OR IGNORE turns a conflicting row into a silent no-op, so an existing pairing is kept rather
    // than overwritten.
    return "INSERT OR IGNORE INTO `game_default_launchers` (`game_id`,`launcher_id`) VALUES (?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object _value) {
    final DefaultLauncherEntity value = (DefaultLauncherEntity) _value;
    statement.bindLong(1, value.gameId);
    statement.bindLong(2, value.launcherId);
  }
}
