/*
 * Turns a GameEntity into a row of the games table: createQuery supplies an insert with fourteen
 * placeholders and bind fills them in column order, id first and is_on_maintenance last. Strings
 * are bound as text or NULL, and the three nullable Boolean flags become 1, 0 or NULL, so an
 * unknown flag stays distinct from false.
 */
package games.my.cloud.localdata.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import entities.GameEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GameInsertAdapter extends EntityInsertionAdapter {
  public GameInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // OR IGNORE skips a game whose row would conflict with an existing one, so re-inserting a
    // cached game leaves the stored row as it was; changing a stored game needs the update
    // statement in GameUpdateAdapter.
    return "INSERT OR IGNORE INTO `games` (`id`,`name`,`gc_id`,`gc_internal_id`,`description_short`,`description_long`,`age_limit`,`genres_local`,`publishers`,`picture`,`is_sellable`,`video_url`,`is_support_gamepad`,`is_on_maintenance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object _value) {
    // The cast throws ClassCastException if anything other than a GameEntity is passed;
    // placeholder numbers are 1-based and must match the column list in createQuery.
    final GameEntity value = (GameEntity) _value;
    statement.bindLong(1, value.id);
    if (value.name == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.name);
    }
    if (value.gcId == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.gcId);
    }
    if (value.gcInternalId == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.gcInternalId);
    }
    if (value.descriptionShort == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.descriptionShort);
    }
    if (value.descriptionLong == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.descriptionLong);
    }
    if (value.ageLimit == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.ageLimit);
    }
    if (value.genresLocal == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.genresLocal);
    }
    if (value.publishers == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.publishers);
    }
    if (value.picture == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.picture);
    }
    final Integer _tmp;
    // Tri-state mapping: Boolean.TRUE becomes 1, Boolean.FALSE becomes 0, and null leaves the
    // column NULL instead of defaulting to false.
    _tmp = value.isSellable == null ? null : (value.isSellable ? 1 : 0);
    if (_tmp == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, _tmp);
    }
    if (value.videoUrl == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, value.videoUrl);
    }
    final Integer _tmp_1;
    _tmp_1 = value.isSupportGamepad == null ? null : (value.isSupportGamepad ? 1 : 0);
    if (_tmp_1 == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, _tmp_1);
    }
    final Integer _tmp_2;
    _tmp_2 = value.isOnMaintenance == null ? null : (value.isOnMaintenance ? 1 : 0);
    if (_tmp_2 == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, _tmp_2);
    }
  }
}
