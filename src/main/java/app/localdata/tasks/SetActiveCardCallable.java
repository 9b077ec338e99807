/*
 * Executes the card DAO's activateCardStatement with a card id bound as its single parameter,
 * inside a transaction, and returns Unit. A null id is bound as SQL NULL rather than skipped, so
 * the statement still runs with every placeholder set. The shared statement is released in the
 * outer finally after the transaction has ended.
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

public final class SetActiveCardCallable implements Callable {
  public final CardsDaoImpl cardsDao;

  public final String cardId;

  public SetActiveCardCallable(CardsDaoImpl cardsDao, String cardId) {
    this.cardsDao = cardsDao;
    this.cardId = cardId;
  }

  @Override
  public Object call() {
    ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = (_sentrySpan != null) ? _sentrySpan.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.CardsDao") : null;
    final SharedSQLiteStatement _stmt = cardsDao.activateCardStatement;
    final RoomDatabase _db = cardsDao.database;
    final SupportSQLiteStatement _sqlStmt = _stmt.acquire();
    int _argIndex = 1;
    // bindString needs a non-null value, so a null id takes the bindNull branch instead.
    if (cardId == null) {
      _sqlStmt.bindNull(_argIndex);
    } else {
      _sqlStmt.bindString(_argIndex, cardId);
    }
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
