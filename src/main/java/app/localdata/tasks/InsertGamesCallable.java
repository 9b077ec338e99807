/*
 * Inserts a list of games through the games DAO's insert adapter within one transaction,
 * optionally traced by a Sentry child span. The constructor accepts an ArrayList but stores it as
 * a List; either all rows from one call commit together or, if the insert throws, none do.
 */
package app.localdata.tasks;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import games.my.cloud.localdata.db.dao.GamesDaoImpl;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertGamesCallable implements Callable {
  public final GamesDaoImpl gamesDao;

  public final List games;

  public InsertGamesCallable(GamesDaoImpl gamesDao, ArrayList games) {
    this.gamesDao = gamesDao;
    this.games = games;
  }

  @Override
  public Object call() {
    ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = (_sentrySpan != null) ? _sentrySpan.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.GamesDao") : null;
    final RoomDatabase _db = gamesDao.__db;
    _db.beginTransaction();
    try {
      gamesDao.insertGameAdapter.insert(games);
      _db.setTransactionSuccessful();
      if (_sentryDaoSpan != null)  _sentryDaoSpan.setStatus(SpanStatus.OK);
      return Unit.INSTANCE;
    } finally {
      _db.endTransaction();
      if (_sentryDaoSpan != null)   _sentryDaoSpan.finish();
    }
  }
}
