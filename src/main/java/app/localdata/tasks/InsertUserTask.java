/*
 * Stores one UserEntity through the users DAO's insert adapter inside a Room transaction and
 * returns Kotlin's Unit. A db.sql.room Sentry child span is opened only when a span is active, set
 * to OK after the insert succeeds, and finished in the finally block.
 */
package app.localdata.tasks;

import androidx.room.RoomDatabase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import entities.UserEntity;
import games.my.cloud.localdata.db.dao.UsersDaoImpl;
import kotlin.Unit;

public final class InsertUserTask implements Callable {
    public final UsersDaoImpl usersDao;
    public final UserEntity user;

    public InsertUserTask(UsersDaoImpl usersDaoImpl, UserEntity userEntity) {
        this.usersDao = usersDaoImpl;
        this.user = userEntity;
    }

    @Override
    public final Object call() {
        ISpan _sentry_tracer;
        ISpan _sentry_span;
        ISpan obj;
        RoomDatabase database;
        ISpan _accFnParent = Sentry.getSpan();
        if (_accFnParent != null) {
            _sentry_tracer = _accFnParent;
            obj = _sentry_tracer.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.UsersDao");
        } else {
            obj = null;
        }
        _sentry_span = obj;
        database = this.usersDao.database;
        database.beginTransaction();
        try {
            // If the insert throws, the transaction ends without being marked successful, so
            // nothing is written, and the span is finished without the OK status.
            this.usersDao.insertAdapter.insert(this.user);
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
