package games.my.cloud.localdata.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.n_2;

import entities.DefaultLauncherEntity;

import app.sqlite.f_2;

public final class DefaultLauncherInsertAdapter extends n_2 {
  public DefaultLauncherInsertAdapter(RoomDatabase __db) {
    super(__db, 0);
  }

  @Override
  public final String c() {
    // OR IGNORE: on a key conflict the stored row is kept and this insert is skipped.
    return "INSERT OR IGNORE INTO `game_default_launchers` (`game_id`,`launcher_id`) VALUES (?,?)";
  }

  @Override
  public final void e(f_2 statement, Object _value) {
    final DefaultLauncherEntity value = (DefaultLauncherEntity) _value;
    statement.G0(1, value.gameId);
    statement.G0(2, value.launcherId);
  }
}
