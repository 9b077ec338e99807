/*
 * Runs a query with no transaction and returns the first column of the first row as an Integer, or
 * null when there are no rows or that value is NULL. For example, a first row holding 5 yields 5,
 * and any later rows are ignored. The query is released only in finalize, so it stays bound
 * between calls.
 */
package app.localdata.tasks;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import games.my.cloud.localdata.db.dao.GamesDaoImpl;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class QueryIntCallable implements Callable {
  public final GamesDaoImpl gamesDao;

  public final RoomSQLiteQuery query;

  public QueryIntCallable(GamesDaoImpl gamesDao, RoomSQLiteQuery query) {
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
    final Cursor _cursor = DBUtil.query(gamesDao.__db, query, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor closes and the span finishes on both the normal and the exceptional path.
      if (_sentryDaoSpan != null)   _sentryDaoSpan.finish();
    }
  }
}
