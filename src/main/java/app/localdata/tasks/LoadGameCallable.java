/*
 * Loads at most one game from the given query, together with its related card list, and returns a
 * GameCachedItem, or null when the query yields no rows. The cursor is read twice: a first pass
 * gathers every distinct id into a LongSparseArray of empty lists, fillLaunchersByGameId fills
 * those lists, and a second pass builds a GameEntity from the first row only. The id scan,
 * fillLaunchersByGameId and the row read all run inside one transaction. The query object stays
 * with this instance and is released only in finalize.
 */
package app.localdata.tasks;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entities.CardEntity;
import entities.GameCachedItem;
import entities.GameEntity;

import games.my.cloud.localdata.db.dao.GamesDaoImpl;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LoadGameCallable implements Callable {
  public final GamesDaoImpl gamesDao;

  /**
   * Bound query whose rows must include every column read below; getColumnIndexOrThrow throws if
   * one is missing.
   */
  public final RoomSQLiteQuery query;

  public LoadGameCallable(GamesDaoImpl gamesDao, RoomSQLiteQuery query) {
    this.gamesDao = gamesDao;
    this.query = query;
  }

  @Override
  public void finalize() {
    query.release();
  }

  @Override
  public Object call() {
    ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = (_sentrySpan != null) ? _sentrySpan.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.GamesDao") : null;
    final RoomDatabase _db = gamesDao.__db;
    // If anything below throws, endTransaction runs without setTransactionSuccessful, so the
    // transaction rolls back, and the span finishes without an OK status.
    _db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(_db, query, true, null);
      try {
        // Column indexes are resolved once by name, so the query's column order does not matter; a
        // missing column throws IllegalArgumentException before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfGcId = CursorUtil.getColumnIndexOrThrow(_cursor, "gc_id");
        final int _cursorIndexOfGcInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "gc_internal_id");
        final int _cursorIndexOfDescriptionShort = CursorUtil.getColumnIndexOrThrow(_cursor, "description_short");
        final int _cursorIndexOfDescriptionLong = CursorUtil.getColumnIndexOrThrow(_cursor, "description_long");
        final int _cursorIndexOfAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "age_limit");
        final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres_local");
        final int _cursorIndexOfPublishers = CursorUtil.getColumnIndexOrThrow(_cursor, "publishers");
        final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
        final int _cursorIndexOfIsSellable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sellable");
        final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
        final int _cursorIndexOfIsSupportGamepad = CursorUtil.getColumnIndexOrThrow(_cursor, "is_support_gamepad");
        final int _cursorIndexOfIsOnMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "is_on_maintenance");
        final LongSparseArray<ArrayList<CardEntity>> _collectionCards = new LongSparseArray<ArrayList<CardEntity>>();
        // First pass: collect every game id so the related rows can be loaded in one batch.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // Duplicate ids keep the list created first, so rows with ids 7, 7 and 9 leave two keys.
          if (_collectionCards.indexOfKey(_tmpKey) < 0) {
            _collectionCards.put(_tmpKey, new ArrayList<CardEntity>());
          }
        }
        // Resets the cursor to before the first row after the scan; the second pass uses
        // moveToFirst, so only the first row becomes the result.
        _cursor.moveToPosition(-1);
        // The lists registered above are handed over for fillLaunchersByGameId to populate, which
        // is why the id scan must finish first.
        gamesDao.fillLaunchersByGameId(_collectionCards);
        final GameCachedItem _result;
        // Any rows after the first contribute only their ids to the batch load and are not turned
        // into entities.
        if(_cursor.moveToFirst()) {
          final GameEntity _tmpItem;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          // The NULL checks keep absent text columns as null instead of calling getString on them.
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpGcId;
          if (_cursor.isNull(_cursorIndexOfGcId)) {
            _tmpGcId = null;
          } else {
            _tmpGcId = _cursor.getString(_cursorIndexOfGcId);
          }
          final String _tmpGcInternalId;
          if (_cursor.isNull(_cursorIndexOfGcInternalId)) {
            _tmpGcInternalId = null;
          } else {
            _tmpGcInternalId = _cursor.getString(_cursorIndexOfGcInternalId);
          }
          final String _tmpDescriptionShort;
          if (_cursor.isNull(_cursorIndexOfDescriptionShort)) {
            _tmpDescriptionShort = null;
          } else {
            _tmpDescriptionShort = _cursor.getString(_cursorIndexOfDescriptionShort);
          }
          final String _tmpDescriptionLong;
          if (_cursor.isNull(_cursorIndexOfDescriptionLong)) {
            _tmpDescriptionLong = null;
          } else {
            _tmpDescriptionLong = _cursor.getString(_cursorIndexOfDescriptionLong);
          }
          final String _tmpAgeLimit;
          if (_cursor.isNull(_cursorIndexOfAgeLimit)) {
            _tmpAgeLimit = null;
          } else {
            _tmpAgeLimit = _cursor.getString(_cursorIndexOfAgeLimit);
          }
          final String _tmpGenres;
          if (_cursor.isNull(_cursorIndexOfGenres)) {
            _tmpGenres = null;
          } else {
            _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
          }
          final String _tmpPublishers;
          if (_cursor.isNull(_cursorIndexOfPublishers)) {
            _tmpPublishers = null;
          } else {
            _tmpPublishers = _cursor.getString(_cursorIndexOfPublishers);
          }
          final String _tmpPicture;
          if (_cursor.isNull(_cursorIndexOfPicture)) {
            _tmpPicture = null;
          } else {
            _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
          }
          // Flag columns pass through Integer and then Boolean so that three states survive: NULL
          // stays null, 0 becomes false, and any other value, for example 2, becomes true.
          final Integer _tmpIsSellable;
          if (_cursor.isNull(_cursorIndexOfIsSellable)) {
            _tmpIsSellable = null;
          } else {
            _tmpIsSellable = _cursor.getInt(_cursorIndexOfIsSellable);
          }
          final Boolean _tmpIsSellable_1;
          if (_tmpIsSellable == null) {
            _tmpIsSellable_1 = null;
          } else {
            _tmpIsSellable_1 = _tmpIsSellable != 0;
          }
          final String _tmpVideoUrl;
          if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
            _tmpVideoUrl = null;
          } else {
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
          }
          final Integer _tmpIsSupportGamepad;
          if (_cursor.isNull(_cursorIndexOfIsSupportGamepad)) {
            _tmpIsSupportGamepad = null;
          } else {
            _tmpIsSupportGamepad = _cursor.getInt(_cursorIndexOfIsSupportGamepad);
          }
          final Boolean _tmpIsSupportGamepad_1;
          if (_tmpIsSupportGamepad == null) {
            _tmpIsSupportGamepad_1 = null;
          } else {
            _tmpIsSupportGamepad_1 = _tmpIsSupportGamepad != 0;
          }
          final Integer _tmpIsOnMaintenance;
          if (_cursor.isNull(_cursorIndexOfIsOnMaintenance)) {
            _tmpIsOnMaintenance = null;
          } else {
            _tmpIsOnMaintenance = _cursor.getInt(_cursorIndexOfIsOnMaintenance);
          }
          final Boolean _tmpIsOnMaintenance_1;
          if (_tmpIsOnMaintenance == null) {
            _tmpIsOnMaintenance_1 = null;
          } else {
            _tmpIsOnMaintenance_1 = _tmpIsOnMaintenance != 0;
          }
          _tmpItem = new GameEntity(_tmpId,_tmpName,_tmpGcId,_tmpGcInternalId,_tmpDescriptionShort,_tmpDescriptionLong,_tmpAgeLimit,_tmpGenres,_tmpPublishers,_tmpPicture,_tmpIsSellable_1,_tmpVideoUrl,_tmpIsSupportGamepad_1,_tmpIsOnMaintenance_1);
          // The cards list is looked up with the same id key that the first pass registered for
          // this row.
          final ArrayList<CardEntity> _tmpCardsCollection = _collectionCards.get(_cursor.getLong(_cursorIndexOfId));
          _result = new GameCachedItem(_tmpItem,_tmpCardsCollection);
        } else {
          _result = null;
        }
        // Success is marked only after the result is built, and the cursor is closed in the inner
        // finally before the transaction ends.
        _db.setTransactionSuccessful();
        if (_sentryDaoSpan != null)   _sentryDaoSpan.setStatus(SpanStatus.OK);
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      _db.endTransaction();
      if (_sentryDaoSpan != null)   _sentryDaoSpan.finish();
    }
  }
}
