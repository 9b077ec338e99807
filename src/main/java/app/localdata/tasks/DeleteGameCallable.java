/*
 * Runs the games DAO's deleteLaunchersStatement for one game id inside a transaction, traced by a
 * Sentry child span when a parent span is active. The id is bound before the transaction opens,
 * and the shared statement is released in the outer finally whether or not execution succeeds.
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

public final class DeleteGameCallable implements Callable {
  public final GamesDaoImpl gamesDao;

  public final int gameId;

  public DeleteGameCallable(GamesDaoImpl gamesDao, int gameId) {
    this.gamesDao = gamesDao;
    this.gameId = gameId;
  }

  @Override
  public Object call() {
    ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = (_sentrySpan != null) ? _sentrySpan.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.GamesDao") : null;
    final SharedSQLiteStatement _stmt = gamesDao.deleteLaunchersStatement;
    final RoomDatabase _db = gamesDao.__db;
    final SupportSQLiteStatement _sqlStmt = _stmt.acquire();
    // SQLite parameter positions start at 1, so the game id fills the statement's first
    // placeholder.
    int _argIndex = 1;
    _sqlStmt.bindLong(_argIndex, gameId);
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
      _stmt.release(_sqlStmt);
    }
  }
}
