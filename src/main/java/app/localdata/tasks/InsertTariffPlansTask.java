/*
 * Writes the given tariff plans through the DAO's insert adapter in a single Room transaction and
 * returns Kotlin's Unit, so a coroutine caller can await the Callable. When a Sentry span is
 * active, a db.sql.room child span covers the insert.
 */
package app.localdata.tasks;

import androidx.room.RoomDatabase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;
import java.util.concurrent.Callable;

import games.my.cloud.localdata.db.dao.TariffPlansDaoImpl;
import kotlin.Unit;

public final class InsertTariffPlansTask implements Callable {
    public final List plans;
    public final TariffPlansDaoImpl tariffPlansDao;

    public InsertTariffPlansTask(TariffPlansDaoImpl tariffPlansDaoImpl, List list) {
        this.tariffPlansDao = tariffPlansDaoImpl;
        this.plans = list;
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
            obj = _sentry_tracer.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.TariffPlansDao");
        } else {
            obj = null;
        }
        _sentry_span = obj;
        database = this.tariffPlansDao.database;
        // The transaction begins before the adapter runs, so a failure partway through the list
        // leaves setTransactionSuccessful unreached and endTransaction rolls back every plan
        // inserted by this call.
        database.beginTransaction();
        try {
            this.tariffPlansDao.insertAdapter.insert(this.plans);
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
