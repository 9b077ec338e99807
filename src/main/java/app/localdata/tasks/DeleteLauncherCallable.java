/*
 * Executes the games DAO's deleteDefaultLaunchersStatement with a single launcher id bound as its
 * first parameter, inside a transaction, and returns Unit. Sentry tracing is optional: with no
 * active span, every span call is skipped.
 */
package app.localdata.tasks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import games.my.cloud.localdata.db.dao.GamesDaoImpl;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteLauncherCallable implements Callable {
  public final GamesDaoImpl gamesDao;

  public final int launcherId;

  public DeleteLauncherCallable(GamesDaoImpl gamesDao, int launcherId) {
    this.gamesDao = gamesDao;
    this.launcherId = launcherId;
  }

  @Override
  public Object call() {
    ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = (_sentrySpan != null) ? _sentrySpan.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.GamesDao") : null;
    final SharedSQLiteStatement _stmt = gamesDao.deleteDefaultLaunchersStatement;
    final RoomDatabase _db = gamesDao.__db;
    final SupportSQLiteStatement _sqlStmt = _stmt.acquire();
    int _argIndex = 1;
    // The int id is widened to long for bindLong, so for example 42 binds as 42L.
    _sqlStmt.bindLong(_argIndex, launcherId);
    try {
      _db.beginTransaction();
      try {
        _sqlStmt.executeUpdateDelete();
        _db.setTransactionSuccessful();
        if (_sentryDaoSpan != null)  _sentryDaoSpan.setStatus(SpanStatus.OK);
        return Unit.INSTANCE;
      } finally {
        _db.endTransaction();
        if (_sentryDaoSpan != null)   _sentryDaoSpan.finish();
      }
    } finally {
      // Release hands the statement back to the DAO so its later calls can reuse the same compiled
      // statement.
      _stmt.release(_sqlStmt);
    }
  }
}
