/*
 * Executes the card DAO's deactivateAllCardsStatement in its own transaction and returns Unit,
 * with an optional Sentry child span around it. Acquiring the shared statement happens outside
 * both try blocks, so release only runs once a statement was actually obtained.
 */
package app.localdata.tasks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import games.my.cloud.localdata.db.dao.CardsDaoImpl;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAllCardsCallable implements Callable {
  public final CardsDaoImpl cardsDao;

  public DeleteAllCardsCallable(CardsDaoImpl cardsDao) {
    this.cardsDao = cardsDao;
  }

  @Override
  public Object call() {
    ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = (_sentrySpan != null) ? _sentrySpan.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.CardsDao") : null;
    final SharedSQLiteStatement _stmt = cardsDao.deactivateAllCardsStatement;
    final RoomDatabase _db = cardsDao.database;
    final SupportSQLiteStatement _sqlStmt = _stmt.acquire();
    try {
      _db.beginTransaction();
      try {
        _sqlStmt.executeUpdateDelete();
        // Without this mark before endTransaction, the update would be rolled back rather than
        // committed.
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
