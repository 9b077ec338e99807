/*
 * Writes one CardEntity as a game_launchers row: createQuery gives a seven-column insert and bind
 * fills the placeholders in the listed order, with strings bound as text or NULL.
 */
package games.my.cloud.localdata.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import entities.CardEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LauncherInsertAdapter extends EntityInsertionAdapter {
  public LauncherInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE deletes any row the new one conflicts with and writes the new values, so
    // re-caching a card overwrites the stored copy.
    return "INSERT OR REPLACE INTO `game_launchers` (`id`,`game_id`,`launcher`,`slug`,`buy_link`,`is_buyable`,`key_price`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object _value) {
    final CardEntity value = (CardEntity) _value;
    statement.bindLong(1, value.id);
    statement.bindLong(2, value.gameId);
    if (value.launcher == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.launcher);
    }
    if (value.slug == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.slug);
    }
    if (value.buyLink == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.buyLink);
    }
    // isBuyable is a primitive boolean, so this column always gets 0 or 1 and never NULL.
    final int _tmp = value.isBuyable ? 1 : 0;
    statement.bindLong(6, _tmp);
    if (value.keyPrice == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.keyPrice);
    }
  }
}
