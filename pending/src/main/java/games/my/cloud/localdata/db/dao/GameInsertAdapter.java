package games.my.cloud.localdata.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.n_2;

import entities.GameEntity;

import app.sqlite.f_2;

/**
 * Insert adapter for games rows. The bind positions in e must follow the column order in c: 1 is
 * id, 14 is is_on_maintenance.
 */
public final class GameInsertAdapter extends n_2 {
  public GameInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String c() {
    // OR IGNORE: if an insert conflicts with a stored row, the stored row stays and the new values
    // are dropped. Changed fields need the update adapter.
    return "INSERT OR IGNORE INTO `games` (`id`,`name`,`gc_id`,`gc_internal_id`,`description_short`,`description_long`,`age_limit`,`genres_local`,`publishers`,`picture`,`is_sellable`,`video_url`,`is_support_gamepad`,`is_on_maintenance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void e(f_2 statement, Object _value) {
    final GameEntity value = (GameEntity) _value;
    statement.G0(1, value.id);
    if (value.name == null) {
      statement.E1(2);
    } else {
      statement.k(2, value.name);
    }
    if (value.gcId == null) {
      statement.E1(3);
    } else {
      statement.k(3, value.gcId);
    }
    if (value.gcInternalId == null) {
      statement.E1(4);
    } else {
      statement.k(4, value.gcInternalId);
    }
    if (value.descriptionShort == null) {
      statement.E1(5);
    } else {
      statement.k(5, value.descriptionShort);
    }
    if (value.descriptionLong == null) {
      statement.E1(6);
    } else {
      statement.k(6, value.descriptionLong);
    }
    if (value.ageLimit == null) {
      statement.E1(7);
    } else {
      statement.k(7, value.ageLimit);
    }
    if (value.genresLocal == null) {
      statement.E1(8);
    } else {
      statement.k(8, value.genresLocal);
    }
    if (value.publishers == null) {
      statement.E1(9);
    } else {
      statement.k(9, value.publishers);
    }
    if (value.picture == null) {
      statement.E1(10);
    } else {
      statement.k(10, value.picture);
    }
    final Integer _tmp;
    // Nullable booleans are written as 1, 0 or null, so the three states stay apart when read
    // back.
    _tmp = value.isSellable == null ? null : (value.isSellable ? 1 : 0);
    if (_tmp == null) {
      statement.E1(11);
    } else {
      statement.G0(11, _tmp);
    }
    if (value.videoUrl == null) {
      statement.E1(12);
    } else {
      statement.k(12, value.videoUrl);
    }
    final Integer _tmp_1;
    _tmp_1 = value.isSupportGamepad == null ? null : (value.isSupportGamepad ? 1 : 0);
    if (_tmp_1 == null) {
      statement.E1(13);
    } else {
      statement.G0(13, _tmp_1);
    }
    final Integer _tmp_2;
    _tmp_2 = value.isOnMaintenance == null ? null : (value.isOnMaintenance ? 1 : 0);
    if (_tmp_2 == null) {
      statement.E1(14);
    } else {
      statement.G0(14, _tmp_2);
    }
  }
}
