package games.my.cloud.localdata.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.n_2;

import entities.CardEntity;

import app.sqlite.f_2;

public final class LauncherInsertAdapter extends n_2 {
  public LauncherInsertAdapter(RoomDatabase __db) {
    super(__db, 0);
  }

  @Override
  public final String c() {
    // OR REPLACE: a conflicting stored row is deleted and this one inserted, so reinserting the
    // same launcher id overwrites every column.
    return "INSERT OR REPLACE INTO `game_launchers` (`id`,`game_id`,`launcher`,`slug`,`buy_link`,`is_buyable`,`key_price`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void e(f_2 statement, Object _value) {
    final CardEntity value = (CardEntity) _value;
    statement.G0(1, value.id);
    statement.G0(2, value.gameId);
    if (value.launcher == null) {
      statement.E1(3);
    } else {
      statement.k(3, value.launcher);
    }
    if (value.slug == null) {
      statement.E1(4);
    } else {
      statement.k(4, value.slug);
    }
    if (value.buyLink == null) {
      statement.E1(5);
    } else {
      statement.k(5, value.buyLink);
    }
    // is_buyable is never null here. It is always written as 1 or 0.
    final int _tmp = value.isBuyable ? 1 : 0;
    statement.G0(6, _tmp);
    if (value.keyPrice == null) {
      statement.E1(7);
    } else {
      statement.k(7, value.keyPrice);
    }
  }
}
