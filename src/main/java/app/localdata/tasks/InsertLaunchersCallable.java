/*
 * Inserts launcher rows through the DAO's insert adapter in one Room transaction and returns Unit.
 * When a Sentry span is current, the work is recorded as a child span.
 */
package app.localdata.tasks;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import games.my.cloud.localdata.db.dao.GamesDaoImpl;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes the launcher rows via insertLauncherAdapter in one transaction.
 */
public final class InsertLaunchersCallable implements Callable {
  public final GamesDaoImpl gamesDao;

  public final List launchers;

  public InsertLaunchersCallable(GamesDaoImpl gamesDao, List launchers) {
    this.gamesDao = gamesDao;
    this.launchers = launchers;
  }

  @Override
  public Object call() {
    ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = (_sentrySpan != null) ? _sentrySpan.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.GamesDao") : null;
    final RoomDatabase _db = gamesDao.__db;
    _db.beginTransaction();
    try {
      gamesDao.insertLauncherAdapter.insert(launchers);
      // If the insert throws, success is never marked, so endTransaction in finally rolls back
      // every row and the span finishes without an OK status.
      _db.setTransactionSuccessful();
      if (_sentryDaoSpan != null)  _sentryDaoSpan.setStatus(SpanStatus.OK);
      return Unit.INSTANCE;
    } finally {
      _db.endTransaction();
      if (_sentryDaoSpan != null)   _sentryDaoSpan.finish();
    }
  }
}
