/*
 * Runs a caller-supplied Room query against the tariff-plan table and maps at most the first
 * result row into a CachedHourTariff, returning null when the cursor is empty. The callable takes
 * ownership of the query and releases it in the finally block of call, so each instance must be
 * called only once. The read runs without an explicit transaction, and a Sentry child span with
 * operation db.sql.room wraps it when a span is active.
 */
package app.localdata.tasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import entities.CachedHourTariff;
import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

import games.my.cloud.localdata.db.dao.TariffPlansDaoImpl;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FindTariffPlanCall implements Callable {
    public final RoomSQLiteQuery query;
    public final TariffPlansDaoImpl tariffPlansDao;

    public FindTariffPlanCall(TariffPlansDaoImpl tariffPlansDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.tariffPlansDao = tariffPlansDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ISpan _sentry_tracer;
        ISpan _sentry_span;
        ISpan obj;
        ISpan _accFnParent = Sentry.getSpan();
        if (_accFnParent != null) {
            _sentry_tracer = _accFnParent;
            obj = _sentry_tracer.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.TariffPlansDao");
        } else {
            obj = null;
        }
        _sentry_span = obj;
        RoomDatabase database = this.tariffPlansDao.database;
        // The false argument tells DBUtil not to copy the cursor into memory first, and null
        // passes no cancellation signal.
        Cursor _cursor = DBUtil.query(database, this.query, false, null);
        try {
            // Column indexes are resolved by name once, before any row is read; if the result
            // lacks one of these columns, getColumnIndexOrThrow throws and the finally block still
            // closes the cursor, finishes the span and releases the query.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            int _cursorIndexOfOriginalId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_id");
            int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfLines = CursorUtil.getColumnIndexOrThrow(_cursor, "lines");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice");
            int _cursorIndexOfPromoPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "promoPlan");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            CachedHourTariff _result = null;
            // Only the first row is read, so a query matching several plans yields just one of
            // them; with no rows the method returns null.
            if (_cursor.moveToFirst()) {
                String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                // promoPlan goes through this nullable Integer so that three states survive: a
                // NULL column stays null, 0 becomes false and any other value, such as 1 or 7,
                // becomes true.
                Integer _tmp = null;
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpPrice = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
                // These three columns are read with getInt and no null check, because they feed
                // primitive int parameters of CachedHourTariff.
                int _tmpOriginalId = _cursor.getInt(_cursorIndexOfOriginalId);
                int _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
                int _tmpType = _cursor.getInt(_cursorIndexOfType);
                String _tmpLines = _cursor.isNull(_cursorIndexOfLines) ? null : _cursor.getString(_cursorIndexOfLines);
                String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                String _tmpDiscount = _cursor.isNull(_cursorIndexOfDiscount) ? null : _cursor.getString(_cursorIndexOfDiscount);
                String _tmpDiscountPrice = _cursor.isNull(_cursorIndexOfDiscountPrice) ? null : _cursor.getString(_cursorIndexOfDiscountPrice);
                if (!_cursor.isNull(_cursorIndexOfPromoPlan)) {
                    _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfPromoPlan));
                }
                Boolean _tmpPromoPlan = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                _result = new CachedHourTariff(_tmpId, _tmpName, _tmpPrice, _tmpOriginalId, _tmpMinutes, _tmpType, _tmpLines, _tmpLabel, _tmpDiscount, _tmpDiscountPrice, _tmpPromoPlan, _tmpDescription);
            }
            return _result;
        } finally {
            // The cursor is closed and the span finished before the query is released, whether the
            // mapping returned normally or threw.
            _cursor.close();
            if (_sentry_span != null) {
                _sentry_span.finish();
            }
            this.query.release();
        }
    }
}
