/*
 * Inserts a list of games through the DAO's insert adapter inside one Room transaction and returns
 * Kotlin's Unit. A Sentry child span with operation db.sql.room wraps the insert when a span is
 * active, is marked OK only after the transaction is flagged successful, and is finished on every
 * path.
 */
package app.localdata.tasks;

import androidx.room.RoomDatabase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;
import java.util.concurrent.Callable;

import games.my.cloud.localdata.db.dao.GamesDaoImpl;
import kotlin.Unit;

public final class GamesInsertTask implements Callable {
    public final List games;
    public final GamesDaoImpl gamesDao;

    public GamesInsertTask(GamesDaoImpl gamesDao, List games) {
        this.gamesDao = gamesDao;
        this.games = games;
    }

    @Override
    public final Object call() {
        ISpan _sentry_tracer;
        ISpan _sentry_span;
        ISpan obj;
        RoomDatabase database;
        // Trace the DAO call as a child of the current Sentry span, if any
        ISpan _accFnParent = Sentry.getSpan();
        if (_accFnParent != null) {
            _sentry_tracer = _accFnParent;
            obj = _sentry_tracer.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.GamesDao");
        } else {
            obj = null;
        }
        _sentry_span = obj;
        database = this.gamesDao.__db;
        database.beginTransaction();
        try {
            // The whole list goes in one call inside the transaction, so if inserting any element
            // throws, endTransaction rolls back the rows this call had already written.
            this.gamesDao.insertGameAdapter.insert(this.games);
            database.setTransactionSuccessful();
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            if (_sentry_span != null) {
                _sentry_span.finish();
            }
        }
    }
}
