/*
 * Clears the tariff-plan table through the DAO's shared delete-all statement inside one Room
 * transaction and returns Kotlin's Unit. A Sentry child span with operation db.sql.room wraps the
 * work only when a span is already active in the current Sentry scope.
 */
package app.localdata.tasks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import games.my.cloud.localdata.db.dao.TariffPlansDaoImpl;
import kotlin.Unit;

public final class DeleteTariffPlansTask implements Callable {
    public final TariffPlansDaoImpl tariffPlansDao;

    public DeleteTariffPlansTask(TariffPlansDaoImpl tariffPlansDaoImpl) {
        this.tariffPlansDao = tariffPlansDaoImpl;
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
            obj = _sentry_tracer.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.TariffPlansDao");
        } else {
            obj = null;
        }
        _sentry_span = obj;
        deleteAllStatement = this.tariffPlansDao.deleteAllStatement;
        RoomDatabase database = this.tariffPlansDao.database;
        // The DAO shares this compiled statement between calls, so it is acquired here and handed
        // back in the outer finally, after the transaction has ended, on success and failure
        // alike.
        SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped, so endTransaction rolls the
                // delete back and the span finishes without the OK status.
                _stmt.executeUpdateDelete();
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
