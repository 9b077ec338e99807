/*
 * Deletes game rows by id inside one Room transaction of the DAO's database and returns Unit. When
 * a Sentry span is current, the work is recorded as a child span.
 */
package app.localdata.tasks;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entities.GameEntity;

import kotlin.Unit;

import games.my.cloud.localdata.db.dao.GamesDaoImpl;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Deletes the games rows with the ids of the given entities in one transaction; their launcher
 * and default-launcher rows go with them by the foreign keys.
 */
public final class DeleteGamesCallable implements Callable {
  public final GamesDaoImpl gamesDao;

  public final List games;

  public DeleteGamesCallable(GamesDaoImpl gamesDao, List games) {
    this.gamesDao = gamesDao;
    this.games = games;
  }

  @Override
  public Object call() {
    ISpan _sentrySpan = Sentry.getSpan();
    // With no current span, this stays null and every later span call is skipped by its null
    // check.
    ISpan _sentryDaoSpan = (_sentrySpan != null) ? _sentrySpan.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.GamesDao") : null;
    final RoomDatabase _db = gamesDao.__db;
    _db.beginTransaction();
    try {
      // handleMultiple binds each entity's id and runs the DELETE once per entity, so an empty
      // list deletes nothing.
      new EntityDeletionOrUpdateAdapter<GameEntity>(_db) {
        @Override
        public String createQuery() {
          return "DELETE FROM `games` WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, GameEntity game) {
          statement.bindLong(1, game.id);
        }
      }.handleMultiple(games);
      // If a delete throws, this line is skipped, so endTransaction rolls back every delete and
      // the span gets no OK status.
      _db.setTransactionSuccessful();
      if (_sentryDaoSpan != null)  _sentryDaoSpan.setStatus(SpanStatus.OK);
      return Unit.INSTANCE;
    } finally {
      // Runs on success and failure alike, so the transaction is always closed and the span
      // finished.
      _db.endTransaction();
      if (_sentryDaoSpan != null)   _sentryDaoSpan.finish();
    }
  }
}
