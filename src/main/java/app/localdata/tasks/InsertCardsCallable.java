/*
 * Inserts a whole list of cards through the card DAO's insert adapter in a single transaction and
 * returns Unit. Because the insert sits between beginTransaction and setTransactionSuccessful, an
 * exception partway through rolls back every row of this batch.
 */
package app.localdata.tasks;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import games.my.cloud.localdata.db.dao.CardsDaoImpl;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertCardsCallable implements Callable {
  public final CardsDaoImpl cardsDao;

  public final List cards;

  public InsertCardsCallable(CardsDaoImpl cardsDao, List cards) {
    this.cardsDao = cardsDao;
    this.cards = cards;
  }

  @Override
  public Object call() {
    ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = (_sentrySpan != null) ? _sentrySpan.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.CardsDao") : null;
    final RoomDatabase _db = cardsDao.database;
    _db.beginTransaction();
    try {
      cardsDao.insertCardAdapter.insert(cards);
      _db.setTransactionSuccessful();
      if (_sentryDaoSpan != null)  _sentryDaoSpan.setStatus(SpanStatus.OK);
      return Unit.INSTANCE;
    } finally {
      // The span finishes here even on failure, but receives an OK status only on the success path
      // above.
      _db.endTransaction();
      if (_sentryDaoSpan != null)   _sentryDaoSpan.finish();
    }
  }
}
