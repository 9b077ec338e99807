/*
 * Inserts one DefaultLauncherEntity through the games DAO's default-launcher insert adapter inside
 * a transaction and returns Unit. No shared statement is acquired here, so the only cleanup is
 * ending the transaction and finishing the optional Sentry span.
 */
package app.localdata.tasks;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import entities.DefaultLauncherEntity;

import games.my.cloud.localdata.db.dao.GamesDaoImpl;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class InsertLauncherCallable implements Callable {
  public final GamesDaoImpl gamesDao;

  public final DefaultLauncherEntity launcher;

  public InsertLauncherCallable(GamesDaoImpl gamesDao, DefaultLauncherEntity launcher) {
    this.gamesDao = gamesDao;
    this.launcher = launcher;
  }

  @Override
  public Object call() {
    ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = (_sentrySpan != null) ? _sentrySpan.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.GamesDao") : null;
    final RoomDatabase _db = gamesDao.__db;
    _db.beginTransaction();
    try {
      // The adapter runs under the transaction opened above, so a failure leaves the database
      // unchanged.
      gamesDao.insertDefaultLauncherAdapter.insert(launcher);
      _db.setTransactionSuccessful();
      if (_sentryDaoSpan != null)  _sentryDaoSpan.setStatus(SpanStatus.OK);
      return Unit.INSTANCE;
    } finally {
      _db.endTransaction();
      if (_sentryDaoSpan != null)   _sentryDaoSpan.finish();
    }
  }
}
