/*
 * Empties the users table through the DAO's shared delete-all statement, run once inside a Room
 * transaction, and returns Kotlin's Unit. A child span with operation db.sql.room traces the
 * delete only when Sentry already has an active span.
 */
package app.localdata.tasks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import games.my.cloud.localdata.db.dao.UsersDaoImpl;
import kotlin.Unit;

public final class DeleteUsersTask implements Callable {
    public final UsersDaoImpl usersDao;

    public DeleteUsersTask(UsersDaoImpl usersDaoImpl) {
        this.usersDao = usersDaoImpl;
    }

    @Override
    public final Object call() {
        ISpan _sentry_tracer;
        ISpan _sentry_span;
        ISpan obj;
        SharedSQLiteStatement deleteAllStatement;
        Unit unit;
        ISpan _accFnParent = Sentry.getSpan();
        if (_accFnParent != null) {
            _sentry_tracer = _accFnParent;
            obj = _sentry_tracer.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.UsersDao");
        } else {
            obj = null;
        }
        _sentry_span = obj;
        deleteAllStatement = this.usersDao.deleteAllStatement;
        RoomDatabase database = this.usersDao.database;
        // The shared statement is acquired before the transaction starts and released in the outer
        // finally after it ends, so it goes back to the DAO even when the delete or the commit
        // throws.
        SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Reached only if the delete did not throw; otherwise endTransaction rolls back
                // and the span is finished without the OK status.
                database.setTransactionSuccessful();
                if (_sentry_span != null) {
                    _sentry_span.setStatus(SpanStatus.OK);
                }
                unit = Unit.INSTANCE;
            } finally {
                database.endTransaction();
                if (_sentry_span != null) {
                    _sentry_span.finish();
                }
            }
            return unit;
        } finally {
            deleteAllStatement.release(_stmt);
        }
    }
}
